// Stand-in for Fabric API's KeyMappingHelper: adds a mod's key mapping to the game's.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        // Unlike Fabric, a second mapping with the same name is not rejected.
        Minecraft.getInstance().keyMappings.add(mapping);
        return mapping;
    }
}
