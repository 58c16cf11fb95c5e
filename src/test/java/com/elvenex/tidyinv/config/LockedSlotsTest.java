/*
 * Checks locked slots from two sides. Sorting, take and dump leave locked slots alone, and the
 * inventory screen marks them with a gold pixel in the slot's corner and a "Locked" tooltip line.
 * The other test covers how init picks the lock set: from the locks file, or from lockHotbar when
 * the file does not exist.
 */
package com.elvenex.tidyinv.config;

import static com.elvenex.tidyinv.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.elvenex.tidyinv.TestGame;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 10: locked slots, drawn in the inventory screen and left alone by the actions sent from the client. */
class LockedSlotsTest {
    // Top-left corner of the inventory screen's panel, and of its first main-inventory slot (index 9)
    private static final int LEFT = (Minecraft.WIDTH - 176) / 2;
    private static final int TOP = (Minecraft.HEIGHT - 166) / 2;
    private static final int SLOT_X = LEFT + 8;
    /**
     * 84 pixels down from the panel top is the first main-inventory row, so this is slot 9's
     * top-left corner.
     */
    private static final int SLOT_Y = TOP + 84;

    @BeforeEach
    void reset() throws Exception {
        TestGame.reset();
    }

    @Test
    void lockedSlotsKeepTheirItemsAndShowPadlockAndTooltip() {
        TidyInvConfig.get().sortCooldownTicks = 0;
        // Slot 9 keeps its stick, and the sword moves from 20 to 10. The bread skips locked slot
        // 11 and lands in 12.
        LockedSlots.lock(9);
        LockedSlots.lock(11);
        give(9, Items.STICK, 1);
        give(20, Items.DIAMOND_SWORD, 1);
        give(30, Items.BREAD, 1);
        press(GLFW_KEY_R);
        assertEquals("stick diamond_sword", inventoryNames(9, 11));
        assertEquals("bread", inventoryNames(11, 13));
        assertTrue(inventory().getItem(11).isEmpty());

        press(GLFW_KEY_E);
        // Slots are 16 pixels wide, so +8 points at slot 9's centre.
        MC.mouseMove(SLOT_X + 8, SLOT_Y + 8);
        GuiGraphicsExtractor frame = MC.frame();
        assertEquals(List.of("Stick", "Locked"), frame.tooltip().stream().map(c -> c.getString()).toList());
        BufferedImage image = frame.finish(MC.font);
        // The screen draws at SCALE pixels per GUI unit. A gold pixel sits at the top-right of
        // locked slot 9, but not 18 pixels to the right, on unlocked slot 10.
        assertEquals(0xFFFFD700, image.getRGB((SLOT_X + 15) * Minecraft.SCALE, (SLOT_Y + 1) * Minecraft.SCALE));
        assertNotEquals(0xFFFFD700, image.getRGB((SLOT_X + 18 + 15) * Minecraft.SCALE, (SLOT_Y + 1) * Minecraft.SCALE));
        MC.mouseMove(SLOT_X + 36 + 8, SLOT_Y + 8);
        // Locked slot 11 is empty, so its tooltip has only the "Locked" line.
        assertEquals("Locked", MC.frame().tooltip().get(0).getString());

        openChest(Items.ARROW);
        // Take fills the player's slots but skips locked slot 11, even though it is empty.
        click(MC.gui.screen().children().get(5));
        assertTrue(inventory().getItem(11).isEmpty());
        assertEquals("stick diamond_sword bread arrow*2", inventoryNames(9, 36));
        // Dump moves everything except the stick in locked slot 9.
        click(MC.gui.screen().children().get(4));
        assertEquals("stick", inventoryNames(0, 36));
    }

    @Test
    void hotbarLockAppliesOnlyWhenNothingIsLocked() throws Exception {
        TidyInvConfig.get().lockHotbar = true;
        // No locks file exists under "hotbar", so lockHotbar locks slots 0-8.
        LockedSlots.init(GAME_DIR.resolve("hotbar"));
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7, 8), LockedSlots.getLockedSlots());
        Path listed = GAME_DIR.resolve("listed");
        Files.createDirectories(listed.resolve("config"));
        Files.writeString(listed.resolve("config/tidyinv_locked_slots.json"), "[20]");
        // A locks file that lists slot 20 replaces the hotbar default.
        LockedSlots.init(listed);
        assertEquals(Set.of(20), LockedSlots.getLockedSlots());
        Files.writeString(listed.resolve("config/tidyinv_locked_slots.json"), "[21,");
        // The truncated file does not load, and the previous set {20} remains.
        LockedSlots.init(listed);
        assertEquals(Set.of(20), LockedSlots.getLockedSlots());
    }
}
