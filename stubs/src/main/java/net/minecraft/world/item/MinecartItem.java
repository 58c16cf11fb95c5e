// Stand-in for Minecraft 26.1's MinecartItem.
package net.minecraft.world.item;

public class MinecartItem extends Item {
    public MinecartItem(Properties properties) {
        super(properties);
    }
}
