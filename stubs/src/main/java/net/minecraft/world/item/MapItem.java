// Stand-in for Minecraft 26.1's MapItem.
package net.minecraft.world.item;

public class MapItem extends Item {
    public MapItem(Properties properties) {
        super(properties);
    }
}
