/*
 * Maps named chest presets to item orderings in which chosen categories come first, in a fixed
 * order. Each constant holds an id and a priority list of categories. getComparator turns that
 * list into a sort key and then sorts by name, or uses ItemComparators.byCategory when the list is
 * empty. fromId looks up a preset by id.
 */
package com.elvenex.tidyinv.sort;

import java.util.Comparator;

import net.minecraft.world.item.ItemStack;

public enum ChestPreset {

    FOOD("food", ItemCategory.FOOD, ItemCategory.MATERIALS),
    TOOLS("tools", ItemCategory.TOOLS, ItemCategory.WEAPONS, ItemCategory.ARMOR, ItemCategory.MATERIALS),
    BUILDING("building", ItemCategory.BLOCKS, ItemCategory.REDSTONE, ItemCategory.MATERIALS),
    COMBAT("combat", ItemCategory.WEAPONS, ItemCategory.ARMOR, ItemCategory.FOOD, ItemCategory.COMBAT),
    STORAGE("storage");

    private final String id;
    private final ItemCategory[] priorityOrder;

    ChestPreset(String id, ItemCategory... priorityOrder) {
        this.id = id;
        this.priorityOrder = priorityOrder;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a comparator based on the sort preset.
     * STORAGE has no priority list - uses the default category order.
     */
    public Comparator<ItemStack> getComparator() {
        if (priorityOrder.length == 0) {
            // STORAGE: no preset priority, default category ordering
            return ItemComparators.byCategory();
        }
        // The key is the stack's index in the list. For example, in TOOLS a MATERIALS stack gets
        // 3. A stack whose category is not listed gets the list length plus its category priority,
        // for example 4 + priority in TOOLS.
        return Comparator.comparingInt((ItemStack stack) -> {
                    ItemCategory cat = ItemCategory.categorize(stack);
                    for (int i = 0; i < priorityOrder.length; i++) {
                        if (priorityOrder[i] == cat) return i;
                    }
                    return priorityOrder.length + cat.getPriority();
                })
                .thenComparing(ItemComparators.byName());
    }

    /**
     * The match ignores case, so "Food" selects FOOD. An unknown id or a null id gives null, so
     * callers must check the result.
     */
    public static ChestPreset fromId(String id) {
        for (ChestPreset p : values()) {
            if (p.id.equalsIgnoreCase(id)) return p;
        }
        return null;
    }
}
