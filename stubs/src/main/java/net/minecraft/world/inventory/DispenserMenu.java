// Stand-in for Minecraft 26.1's DispenserMenu (dispensers and droppers).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class DispenserMenu extends AbstractContainerMenu {
    public DispenserMenu(Container playerInventory, Container container) {
        addSlotGrid(container, 0, 62, 17, 3, 3);
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
