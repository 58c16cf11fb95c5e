// Stand-in for Minecraft 26.1's DataComponents (and DataComponentType, as Type): the components items carry.
package net.minecraft.core.component;

import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Flag components carry plain Booleans here, where Minecraft's TOOL, FOOD, EQUIPPABLE and the like
 * carry record values.
 */
public final class DataComponents {
    public static final Type<Boolean> WEAPON = new Type<>("weapon");
    public static final Type<Boolean> TOOL = new Type<>("tool");
    public static final Type<Boolean> GLIDER = new Type<>("glider");
    public static final Type<Boolean> EQUIPPABLE = new Type<>("equippable");
    public static final Type<Boolean> FOOD = new Type<>("food");
    public static final Type<Integer> DAMAGE = new Type<>("damage");
    public static final Type<ItemEnchantments> ENCHANTMENTS = new Type<>("enchantments");

    public record Type<T>(String name) {
    }
}
