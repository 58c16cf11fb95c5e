// Stand-in for Minecraft 26.1's HopperMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/**
 * Skips Minecraft's container size check and startOpen call.
 */
public class HopperMenu extends AbstractContainerMenu {
    public HopperMenu(Container playerInventory, Container container) {
        addSlotGrid(container, 0, 44, 20, 5, 1);
        addStandardInventorySlots(playerInventory, 8, 51);
    }
}
