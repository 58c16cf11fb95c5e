/*
 * Builds item-stack comparators as static factories, one for each sort mode. forMode picks which
 * one to use. Each chain is joined with thenComparing, so later keys only break ties left by
 * earlier ones. Most chains end with byName as the last tie-breaker. byCategory is also reused
 * inside byMod and by ChestPreset. No state is shared, and each call builds a new comparator.
 */
package com.elvenex.tidyinv.sort;

import java.util.Comparator;
import java.util.Iterator;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemComparators {

    private ItemComparators() {}

    // Primary: category → enchanted → durability → name
    public static Comparator<ItemStack> byCategory() {
        // Stacks with equal category priority fall through to enchantment, then damage, then
        // registry name.
        return Comparator.comparingInt((ItemStack stack) -> ItemCategory.categorize(stack).getPriority())
                .thenComparing(enchantedFirst())
                .thenComparing(byDurability())
                .thenComparing(byName());
    }

    // Alphabetical by registry key
    public static Comparator<ItemStack> byName() {
        // The key is the full "namespace:path" string, so stacks group by namespace before path.
        return Comparator.comparing(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
    }

    // Quantity descending, then name
    public static Comparator<ItemStack> byQuantity() {
        // reversed() applies only to the count key, because it comes before thenComparing. A stack
        // of 64 sorts ahead of a stack of 12, and byName stays ascending.
        return Comparator.comparingInt((ItemStack stack) -> stack.getCount())
                .reversed()
                .thenComparing(byName());
    }

    // Rarity descending → enchanted → name
    public static Comparator<ItemStack> byRarity() {
        // The rarity enum ordinal is reversed, so higher ordinals come first.
        return Comparator.comparingInt((ItemStack stack) -> stack.getRarity().ordinal())
                .reversed()
                .thenComparing(enchantedFirst())
                .thenComparing(byName());
    }

    // Mod → category → name
    public static Comparator<ItemStack> byMod() {
        return Comparator.comparing((ItemStack stack) -> {
                    String ns = BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace();
                    // "\0" sorts before any namespace that starts with a higher character, which
                    // puts vanilla items ahead of modded ones.
                    return ns.equals("minecraft") ? "\0" : ns; // minecraft first
                })
                .thenComparing(byCategory());
    }

    // By first item tag → name
    // Items without tags go to the end
    public static Comparator<ItemStack> byTag() {
        return Comparator.comparing((ItemStack stack) -> {
                    String tagId = getPrimaryTag(stack);
                    return tagId == null ? "\uFFFF" : tagId; // Untagged last
                })
                .thenComparing(byName());
    }

    // Smart affinity: groups by category, then tag signature, then name
    // Items with identical tag sets stay together
    public static Comparator<ItemStack> bySmartAffinity() {
        // Within a category, stacks whose items carry exactly the same tags get equal keys and sit
        // next to each other.
        return Comparator.comparingInt((ItemStack stack) -> ItemCategory.categorize(stack).getPriority())
                .thenComparing(stack -> getTagSetKey(stack))
                .thenComparing(byName());
    }

    // Enchanted stacks first
    public static Comparator<ItemStack> enchantedFirst() {
        // Missing or empty enchantments both give 1, so every unenchanted stack ties.
        return Comparator.comparingInt(stack -> {
            ItemEnchantments enchants = stack.get(DataComponents.ENCHANTMENTS);
            if (enchants != null && !enchants.isEmpty()) return 0; // enchanted = first
            return 1;
        });
    }

    // Least damaged first (damage ratio ascending)
    public static Comparator<ItemStack> byDurability() {
        return Comparator.comparingDouble(stack -> {
            // Non-damageable items get 0.0, so they tie with undamaged tools.
            if (!stack.isDamageableItem()) return 0.0;
            int max = stack.getMaxDamage();
            if (max == 0) return 0.0;
            // For example, 30 damage out of 60 max gives 0.5, which sorts after 15 out of 60 at
            // 0.25.
            return (double) stack.getDamageValue() / max;
        });
    }

    // --- Tag helpers ---

    private static String getPrimaryTag(ItemStack stack) {
        Item item = stack.getItem();
        // This uses whichever tag the holder's stream yields first.
        Iterator<TagKey<Item>> tags = item.builtInRegistryHolder().tags().iterator();
        if (tags.hasNext()) {
            return tags.next().location().toString();
        }
        return null;
    }

    private static String getTagSetKey(ItemStack stack) {
        // Sorted concatenation of all tags for grouping by signature
        StringBuilder sb = new StringBuilder();
        // Sorting makes the key independent of stream order. Tags b and a always give "a;b;", and
        // an item with no tags gives an empty key.
        stack.getItem().builtInRegistryHolder().tags()
                .sorted(Comparator.comparing(t -> t.location().toString()))
                .forEach(t -> sb.append(t.location().toString()).append(";"));
        return sb.toString();
    }

    // Gets comparator for a sort mode
    public static Comparator<ItemStack> forMode(SortMode mode) {
        // The switch has no default, so it must list every SortMode constant. A null mode throws a
        // NullPointerException.
        return switch (mode) {
            case CATEGORY -> byCategory();
            case NAME -> byName();
            case QUANTITY -> byQuantity();
            case RARITY -> byRarity();
            case BY_MOD -> byMod();
            case BY_TAG -> byTag();
            case SMART_AFFINITY -> bySmartAffinity();
        };
    }
}
