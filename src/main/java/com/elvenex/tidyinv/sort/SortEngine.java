package com.elvenex.tidyinv.sort;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class SortEngine {

    private SortEngine() {
    }

    // Merges equal stacks up to their max stack size; empty stacks go last, the list keeps its size
    public static List<ItemStack> mergeStacks(List<ItemStack> stacks) {
        List<ItemStack> merged = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (stack.isEmpty()) continue;
            ItemStack rest = stack.copy();
            for (ItemStack target : merged) {
                if (rest.isEmpty()) break;
                if (ItemStack.isSameItemSameComponents(target, rest)) {
                    int toMove = Math.min(target.getMaxStackSize() - target.getCount(), rest.getCount());
                    if (toMove > 0) {
                        target.grow(toMove);
                        rest.shrink(toMove);
                    }
                }
            }
            if (!rest.isEmpty()) merged.add(rest);
        }
        while (merged.size() < stacks.size()) {
            merged.add(ItemStack.EMPTY);
        }
        return merged;
    }

    // Merges, then orders the non-empty stacks by the mode's comparator; empty stacks stay last
    public static List<ItemStack> sort(List<ItemStack> stacks, SortMode mode) {
        List<ItemStack> merged = mergeStacks(stacks);
        List<ItemStack> sorted = new ArrayList<>(merged.stream().filter(stack -> !stack.isEmpty()).toList());
        sorted.sort(ItemComparators.forMode(mode));
        while (sorted.size() < merged.size()) {
            sorted.add(ItemStack.EMPTY);
        }
        return sorted;
    }
}
