// Stand-in for Minecraft 26.1's EggItem.
package net.minecraft.world.item;

public class EggItem extends Item {
    public EggItem(Properties properties) {
        super(properties);
    }
}
