// Stand-in for Minecraft 26.1's ChestMenu (chests, barrels, ender chests), one to six rows.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class ChestMenu extends AbstractContainerMenu {
    private final int rows;

    public ChestMenu(Container playerInventory, Container container, int rows) {
        this.rows = rows;
        addSlotGrid(container, 0, 8, 18, 9, rows);
        addStandardInventorySlots(playerInventory, 8, rows * 18 + 31);
    }

    public int getRowCount() {
        return rows;
    }
}
