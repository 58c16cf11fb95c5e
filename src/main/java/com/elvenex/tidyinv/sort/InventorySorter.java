package com.elvenex.tidyinv.sort;

import com.elvenex.tidyinv.util.InventoryHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Rearranges stacks in place. Locked player slots keep their stack and position.
 */
public final class InventorySorter {

    private InventorySorter() {
    }

    // === Sorting public API ===

    // Sort player inventory slots 9..35 (main inventory, unlocked only)
    public static void sortPlayerInventory(Inventory inventory, SortMode mode, Set<Integer> locked) {
        List<ItemStack> movableItems = new ArrayList<>();
        List<Integer> movableIndices = new ArrayList<>();

        for (int i = 9; i < 36; i++) {
            if (!locked.contains(i)) {
                // Copies give SortEngine detached stacks, so sorting cannot mutate the live
                // inventory before write-back.
                movableItems.add(inventory.getItem(i).copy());
                movableIndices.add(i);
            }
        }

        List<ItemStack> sorted = SortEngine.sort(movableItems, mode);

        for (int i = 0; i < sorted.size(); i++) {
            // Results are written by position: the i-th sorted stack goes to the i-th unlocked
            // index, skipping locked slots.
            inventory.setItem(movableIndices.get(i), sorted.get(i));
        }
    }

    // Sort hotbar 0..8 (unlocked only)
    public static void sortHotbar(Inventory inventory, SortMode mode, Set<Integer> locked) {
        List<ItemStack> movableItems = new ArrayList<>();
        List<Integer> movableIndices = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            if (!locked.contains(i)) {
                movableItems.add(inventory.getItem(i).copy());
                movableIndices.add(i);
            }
        }

        List<ItemStack> sorted = SortEngine.sort(movableItems, mode);

        for (int i = 0; i < sorted.size(); i++) {
            inventory.setItem(movableIndices.get(i), sorted.get(i));
        }
    }

    // Overloads without locks
    public static void sortPlayerInventory(Inventory inventory, SortMode mode) {
        // An empty lock set makes all of 9..35 movable.
        sortPlayerInventory(inventory, mode, Set.of());
    }

    public static void sortHotbar(Inventory inventory, SortMode mode) {
        sortHotbar(inventory, mode, Set.of());
    }

    // Sort open container
    public static void sortContainer(AbstractContainerMenu menu, SortMode mode) {
        sortContainerWith(menu, ItemComparators.forMode(mode), false);
    }

    // Sort container vertically (top-to-bottom, left-to-right)
    public static void sortContainerVertical(AbstractContainerMenu menu, SortMode mode) {
        sortContainerWith(menu, ItemComparators.forMode(mode), true);
    }

    // Sort container with preset comparator (Food, Tools, Building, Combat, Storage)
    public static void sortContainerWithPreset(AbstractContainerMenu menu, ChestPreset preset) {
        sortContainerWith(menu, preset.getComparator(), false);
    }

    // Sort container with custom comparator
    public static void sortContainerWith(AbstractContainerMenu menu, Comparator<ItemStack> comparator) {
        sortContainerWith(menu, comparator, false);
    }

    // Sort container with custom comparator and vertical option
    // Vertical: sorted order runs top-to-bottom within a column, then to the next column
    public static void sortContainerWith(AbstractContainerMenu menu, Comparator<ItemStack> comparator, boolean vertical) {
        List<Slot> containerSlots = getContainerSlots(menu);
        if (containerSlots.isEmpty()) return;

        List<ItemStack> items = new ArrayList<>();
        for (Slot slot : containerSlots) {
            items.add(slot.getItem().copy());
        }

        // Partial stacks are merged before sorting, so e.g. two stacks of 20 can become one of 40.
        // Freed slots count as empty below.
        List<ItemStack> merged = SortEngine.mergeStacks(items);

        // Separate empty stacks and sort non-empty ones
        List<ItemStack> nonEmpty = new ArrayList<>();
        int emptyCount = 0;

        for (ItemStack stack : merged) {
            if (stack.isEmpty()) {
                emptyCount++;
            } else {
                nonEmpty.add(stack);
            }
        }

        // List.sort is stable, so items the comparator ranks equal keep their container order.
        nonEmpty.sort(comparator);

        // Build final sorted list
        List<ItemStack> sorted = new ArrayList<>(nonEmpty);
        // Empties are appended, so items pack to the front and the slot count is unchanged.
        for (int i = 0; i < emptyCount; i++) {
            sorted.add(ItemStack.EMPTY);
        }

        // Calculate column-major order if vertical sorting is enabled
        int cols = InventoryHelper.getContainerCols(menu);
        int rows = InventoryHelper.getContainerRows(menu);

        // Column-major order is used only when the slots form an exact rows×cols grid. Any
        // mismatch falls back to row-by-row.
        if (vertical && rows > 1 && cols > 0 && containerSlots.size() == rows * cols) {
            // Reorder to column-major: sorted items are placed by column first
            // Slot index = row * cols + col, with row = i % rows and col = i / rows
            for (int i = 0; i < sorted.size(); i++) {
                // Example with rows=3, cols=9: i=4 gives row 1, col 1, so targetIdx = 1*9+1 = 10.
                int targetIdx = (i % rows) * cols + (i / rows);
                containerSlots.get(targetIdx).set(sorted.get(i));
            }
        } else {
            // Default: fill row-by-row
            for (int i = 0; i < sorted.size(); i++) {
                containerSlots.get(i).set(sorted.get(i));
            }
        }
    }

    /**
     * Keeps only slots that accept an empty stack, without the occupied-slot exception that
     * ContainerActions makes.
     */
    private static List<Slot> getContainerSlots(AbstractContainerMenu menu) {
        List<Slot> allSlots = menu.slots;
        int containerSize = allSlots.size() - 36;

        if (containerSize <= 0) return List.of();

        List<Slot> containerSlots = new ArrayList<>();
        for (int i = 0; i < containerSize; i++) {
            Slot slot = allSlots.get(i);
            if (slot.mayPlace(ItemStack.EMPTY)) {
                containerSlots.add(slot);
            }
        }
        return containerSlots;
    }
}
