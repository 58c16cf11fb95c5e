// Stand-in for Minecraft 26.1's Item: stack size, durability, rarity and default components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;

public class Item {
    final Properties properties;
    Holder<Item> holder = new Holder<>(this, List.of());

    public Item(Properties properties) {
        this.properties = properties;
    }

    public Holder<Item> builtInRegistryHolder() {
        return holder;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        final Map<DataComponents.Type<?>, Object> components = new HashMap<>();

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        /**
         * Minecraft's version also gives the item a damage component of 0; this one sets only the
         * maximum and a stack size of 1.
         */
        public Properties durability(int damage) {
            maxDamage = damage;
            return stacksTo(1);
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public <T> Properties component(DataComponents.Type<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
