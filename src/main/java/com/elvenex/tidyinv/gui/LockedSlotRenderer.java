package com.elvenex.tidyinv.gui;

import com.elvenex.tidyinv.config.LockedSlots;

import net.minecraft.class_1735;
import net.minecraft.class_332;

/**
 * Draws a small yellow padlock in the top-right corner of a slot
 * when that slot is marked locked in {@link com.elvenex.tidyinv.config.LockedSlots}.
 */
public final class LockedSlotRenderer {

    private static final int LOCK_COLOR = 0xFFFFD700;       // gold
    private static final int BORDER_COLOR = 0xAA000000;     // 67% black

    private LockedSlotRenderer() {}

    public static void render(class_332 graphics, class_1735 slot, int slotIndex) {
        if (!LockedSlots.isLocked(slotIndex)) return;
        int x = slot.field_7873 + 13;
        int y = slot.field_7872;
        // padlock top hoop
        graphics.method_25294(x + 2, y, x + 3, y + 1, BORDER_COLOR);
        graphics.method_25294(x + 2, y + 1, x + 3, y + 3, LOCK_COLOR);
        graphics.method_25294(x, y + 2, x + 3, y + 3, LOCK_COLOR);
    }
}
