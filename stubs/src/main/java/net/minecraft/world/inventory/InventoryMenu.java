// Stand-in for Minecraft 26.1's InventoryMenu: the player's own 36 slots (no crafting grid or armour here).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Container playerInventory) {
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
