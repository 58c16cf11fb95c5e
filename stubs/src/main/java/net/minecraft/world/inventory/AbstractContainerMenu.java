// Stand-in for Minecraft 26.1's AbstractContainerMenu: the menu's slots, its container's first, then the player's 36.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** Adds a grid of slots for container indices first.. in rows, its top-left slot at (x, y). */
    protected void addSlotGrid(Container container, int first, int x, int y, int cols, int rows) {
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                addSlot(new Slot(container, first + row * cols + col, x + col * 18, y + row * 18));
            }
        }
    }

    /** The player's main inventory (slots 9-35) at (x, y), and the hotbar (0-8) below it. */
    protected void addStandardInventorySlots(Container inventory, int x, int y) {
        addSlotGrid(inventory, 9, x, y, 9, 3);
        addSlotGrid(inventory, 0, x, y + 58, 9, 1);
    }
}
