/*
 * Runs /tidyinv subcommands through the server's dispatcher as the player, and compares the
 * printed lines and the resulting slots. Before each test the player holds bread in hotbar slot 3
 * and a stick, cobblestone and golden apple in the main inventory. The sort, profile, container
 * and preset commands are checked, along with the messages for bad input.
 */
package com.elvenex.tidyinv.command;

import static com.elvenex.tidyinv.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvenex.tidyinv.TestGame;
import com.elvenex.tidyinv.config.ProfileManager;

import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 2-5: /tidyinv through the game's command dispatcher. */
class TidyInvCommandTest {

    @BeforeEach
    void reset() throws Exception {
        TestGame.reset();
        give(30, Items.STICK, 4);
        give(20, Items.COBBLESTONE, 5);
        give(12, Items.GOLDEN_APPLE, 1);
        // Slot 3 is in the hotbar, which sorting leaves alone, as the bread*2 asserts show.
        give(3, Items.BREAD, 2);
    }

    @Test
    void sortUsesTheGivenModeOrTheDefault() {
        // Without a mode the sort uses CATEGORY, so the golden apple comes first and the sticks
        // last.
        assertEquals("[chat] Sorted by Category", command("/tidyinv sort"));
        assertEquals("golden_apple cobblestone*5 stick*4", inventoryNames(9, 36));
        assertEquals("bread*2", inventoryNames(0, 9));
        assertEquals("[chat] Sorted by Name", command("/tidyinv sort name"));
        assertEquals("cobblestone*5 golden_apple stick*4", inventoryNames(9, 36));
    }

    @Test
    void profilesListSwitchCycleAndSetTheModeOfTheNextSort() {
        // The list ends with a trailing space after the last profile.
        assertEquals("[chat] Profiles: Default (CATEGORY) Mining (CATEGORY) PvP (RARITY) Building (NAME) ", command("/tidyinv profile list"));
        // "pvp" finds the profile named PvP, so lookup ignores case.
        assertEquals("[chat] Switched to profile PvP", command("/tidyinv profile switch pvp"));
        assertEquals("[chat] Sorted by Rarity", command("/tidyinv sort"));
        assertEquals("golden_apple cobblestone*5 stick*4", inventoryNames(9, 36));
        // next follows list order, so it goes from PvP to Building.
        assertEquals("[chat] Switched to profile Building", command("/tidyinv profile next"));
        assertEquals("[chat] Current profile: Building", command("/tidyinv profile current"));
        // Building's mode is NAME, so the order becomes alphabetical.
        command("/tidyinv sort");
        assertEquals("cobblestone*5 golden_apple stick*4", inventoryNames(9, 36));
    }

    @Test
    void containerOperationsMoveItemsBetweenChestAndPlayer() {
        ChestMenu menu = openChest(Items.STICK, Items.DIAMOND);
        // Only the sticks match a chest stack (4+2=6). The diamond was already in the chest, and
        // the rest stays with the player.
        command("/tidyinv deposit");
        assertEquals("stick*6 diamond*2", containerNames(menu));
        command("/tidyinv take");
        assertEquals("", containerNames(menu));
        assertEquals("stick*6 diamond*2 golden_apple cobblestone*5", inventoryNames(9, 36));
        // dump moves the main inventory into the chest, but the hotbar bread is not listed in the
        // chest.
        command("/tidyinv dump");
        assertEquals("stick*6 diamond*2 golden_apple cobblestone*5", containerNames(menu));
        give(9, Items.STICK, 1);
        // The new stick makes the chest's stick*6 restockable, so the player ends with 7.
        command("/tidyinv restock");
        assertEquals("diamond*2 golden_apple cobblestone*5", containerNames(menu));
        assertEquals("stick*7", inventoryNames(9, 36));
    }

    @Test
    void presetsSortTheOpenChest() {
        ChestMenu menu = openChest(Items.COBBLESTONE, Items.DIAMOND_SWORD, Items.BREAD);
        // Each preset puts its own category first: combat leads with the sword, building with
        // cobblestone.
        assertEquals("[chat] Sorted with preset: combat", command("/tidyinv preset combat"));
        assertEquals("diamond_sword*2 bread*2 cobblestone*2", containerNames(menu));
        command("/tidyinv preset building");
        assertEquals("cobblestone*2 diamond_sword*2 bread*2", containerNames(menu));
    }

    @Test
    void errorsAreReported() {
        // The bad mode is echoed in upper case.
        assertEquals("[chat] Invalid mode: BOGUS", command("/tidyinv sort bogus"));
        assertEquals("[chat] Profile not found: nosuch", command("/tidyinv profile switch nosuch"));
        assertEquals("Default", ProfileManager.getActiveName());
        assertEquals("[chat] No container open", command("/tidyinv deposit"));
        assertEquals("[chat] No container open. Open a chest first.", command("/tidyinv preset food"));
        openChest(Items.STICK);
        assertEquals("[chat] Invalid preset. Use: food, tools, building, combat, storage", command("/tidyinv preset nosuch"));
        SERVER.log.clear();
        // The console source has no player, so the command is refused. The line has no leading
        // slash because it is not prefixed.
        SERVER.getCommands().performPrefixedCommand(SERVER.createCommandSourceStack(), "tidyinv sort");
        assertEquals("[console] Must be run as a player", String.join("\n", SERVER.log));
        // None of the failed commands changed the inventory.
        assertEquals("bread*2", inventoryNames(0, 9));
        assertEquals("golden_apple cobblestone*5 stick*4", inventoryNames(9, 36));
    }
}
