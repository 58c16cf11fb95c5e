package com.elvenex.tidyinv.gui;

import com.elvenex.tidyinv.config.LockedSlots;

import net.minecraft.world.inventory.Slot;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Draws a small yellow padlock in the top-right corner of a slot
 * when that slot is marked locked in {@link com.elvenex.tidyinv.config.LockedSlots}.
 */
public final class LockedSlotRenderer {

    private static final int LOCK_COLOR = 0xFFFFD700;       // gold
    private static final int BORDER_COLOR = 0xAA000000;     // 67% black

    private LockedSlotRenderer() {}

    public static void render(GuiGraphicsExtractor graphics, Slot slot, int slotIndex) {
        if (!LockedSlots.isLocked(slotIndex)) return;
        int x = slot.x + 13;
        int y = slot.y;
        // padlock top hoop
        graphics.fill(x + 2, y, x + 3, y + 1, BORDER_COLOR);
        graphics.fill(x + 2, y + 1, x + 3, y + 3, LOCK_COLOR);
        graphics.fill(x, y + 2, x + 3, y + 3, LOCK_COLOR);
    }
}
