// Stand-in for Minecraft 26.1's Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    /** Called when a stack in the container changed, so that its owner is saved. */
    void setChanged();
}
