// Stand-in for Minecraft 26.1's ItemEnchantments: enchantment ids and their levels.
package net.minecraft.world.item.enchantment;

import java.util.Map;

public record ItemEnchantments(Map<String, Integer> levels) {
    public boolean isEmpty() {
        return levels.isEmpty();
    }
}
