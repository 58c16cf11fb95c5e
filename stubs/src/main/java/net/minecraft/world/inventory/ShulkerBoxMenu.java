// Stand-in for Minecraft 26.1's ShulkerBoxMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/**
 * Skips Minecraft's container size check and startOpen call.
 */
public class ShulkerBoxMenu extends AbstractContainerMenu {
    public ShulkerBoxMenu(Container playerInventory, Container container) {
        addSlotGrid(container, 0, 8, 18, 9, 3);
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
