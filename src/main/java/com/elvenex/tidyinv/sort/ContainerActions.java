/*
 * Moves items between an open container menu and the player's 36-slot inventory in four ways:
 * deposit and dump push from main inventory slots 9 to 35 into the container, while restock and
 * take-all pull container stacks into the player. Each public method first collects container
 * slots with getContainerSlots, then hands each source stack to transferToContainer or
 * transferToPlayer, which fill matching partial stacks before empty slots and write the remainder
 * back. Locked indices are skipped on the player side. Return values count source slots that gave
 * up items, not items.
 */
package com.elvenex.tidyinv.sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class ContainerActions {

    private ContainerActions() {}

    // === DEPOSIT: Player → Container (matching items only) ===
    public static int deposit(AbstractContainerMenu menu, Inventory playerInv, Set<Integer> lockedSlots) {
        List<Slot> containerSlots = getContainerSlots(menu);
        // A menu with no container slots returns 0 and leaves the player inventory untouched.
        if (containerSlots.isEmpty()) return 0;

        // Gather existing item types in container (by registry key for comparison)
        Set<String> containerItemTypes = new HashSet<>();
        for (Slot slot : containerSlots) {
            if (slot.hasItem()) {
                containerItemTypes.add(itemKey(slot.getItem()));
            }
        }

        int moved = 0;
        // Move matching items from player's inventory slots 9-35 (main inventory)
        for (int i = 9; i < 36; i++) {
            // Hotbar slots 0 to 8 are never deposited, and a locked index keeps its stack in
            // place.
            if (lockedSlots.contains(i)) continue;
            ItemStack playerStack = playerInv.getItem(i);
            if (playerStack.isEmpty()) continue;
            if (!containerItemTypes.contains(itemKey(playerStack))) continue;

            // Try to stack into existing container slots first
            moved += transferToContainer(playerStack, containerSlots, playerInv, i);
        }
        // Example: two player slots that each moved some items give 2, whatever the item counts.
        return moved;
    }

    // === RESTOCK: Container → Player (matching items only) ===
    public static int restock(AbstractContainerMenu menu, Inventory playerInv, Set<Integer> lockedSlots) {
        List<Slot> containerSlots = getContainerSlots(menu);
        if (containerSlots.isEmpty()) return 0;

        // Gather item types in player's inventory
        Set<String> playerItemTypes = new HashSet<>();
        // Unlike deposit, the hotbar counts here, so an item held only in the hotbar still
        // qualifies for restock.
        for (int i = 0; i < 36; i++) {
            ItemStack stack = playerInv.getItem(i);
            if (!stack.isEmpty()) {
                playerItemTypes.add(itemKey(stack));
            }
        }

        int moved = 0;
        // Move matching items from container to player inventory
        for (Slot containerSlot : containerSlots) {
            ItemStack containerStack = containerSlot.getItem();
            if (containerStack.isEmpty()) continue;
            if (!playerItemTypes.contains(itemKey(containerStack))) continue;

            moved += transferToPlayer(containerStack, containerSlot, playerInv, lockedSlots);
        }
        return moved;
    }

    // === TAKE ALL: Container → Player (all items) ===
    public static int takeAll(AbstractContainerMenu menu, Inventory playerInv, Set<Integer> lockedSlots) {
        List<Slot> containerSlots = getContainerSlots(menu);
        if (containerSlots.isEmpty()) return 0;

        int moved = 0;
        for (Slot containerSlot : containerSlots) {
            ItemStack containerStack = containerSlot.getItem();
            if (containerStack.isEmpty()) continue;

            moved += transferToPlayer(containerStack, containerSlot, playerInv, lockedSlots);
        }
        return moved;
    }

    // === DUMP ALL: Player → Container (all items from player inventory) ===
    public static int dumpAll(AbstractContainerMenu menu, Inventory playerInv, Set<Integer> lockedSlots) {
        List<Slot> containerSlots = getContainerSlots(menu);
        if (containerSlots.isEmpty()) return 0;

        int moved = 0;
        // Move all items from player's main inventory
        for (int i = 9; i < 36; i++) {
            if (lockedSlots.contains(i)) continue;
            ItemStack playerStack = playerInv.getItem(i);
            if (playerStack.isEmpty()) continue;

            moved += transferToContainer(playerStack, containerSlots, playerInv, i);
        }
        return moved;
    }

    // === Internal helpers ===

    // Transfers items from player slot to container
    private static int transferToContainer(ItemStack source, List<Slot> containerSlots, Inventory playerInv, int playerSlot) {
        // Mutates source in place and writes it back to playerSlot at the end. Example: 40 items
        // against a container slot holding 50 with a cap of 64: 14 merge, the other 26 go whole
        // into the first empty slot that accepts them, and the player slot becomes empty.
        int movedTotal = 0;

        // First: try to stack with existing items
        for (Slot slot : containerSlots) {
            if (source.isEmpty()) break;
            ItemStack target = slot.getItem();

            if (!target.isEmpty() && ItemStack.isSameItemSameComponents(source, target) && slot.mayPlace(source)) {
                // The cap is the slot's limit for this stack, not only the item's own maximum.
                int canAdd = slot.getMaxStackSize(target) - target.getCount();
                if (canAdd > 0) {
                    int toMove = Math.min(canAdd, source.getCount());
                    target.grow(toMove);
                    slot.setChanged();
                    source.shrink(toMove);
                    movedTotal += toMove;
                }
            }
        }

        // Second: place in empty slots
        for (Slot slot : containerSlots) {
            if (source.isEmpty()) break;
            if (!slot.hasItem() && slot.mayPlace(source)) {
                // The whole remainder goes into one slot as a copy, then source is zeroed so the
                // loop ends.
                slot.set(source.copy());
                movedTotal += source.getCount();
                source.setCount(0);
            }
        }

        // Update player slot
        playerInv.setItem(playerSlot, source.isEmpty() ? ItemStack.EMPTY : source);
        // Returns 1 if any amount moved, else 0.
        return movedTotal > 0 ? 1 : 0;
    }

    // Transfers items from container slot to player inventory
    private static int transferToPlayer(ItemStack source, Slot containerSlot, Inventory playerInv, Set<Integer> lockedSlots) {
        // Mirrors transferToContainer in the other direction, writing the leftover back into
        // containerSlot; here the limit is each player stack's own maximum size.
        int originalCount = source.getCount();

        // First: try to stack with existing player items
        for (int i = 0; i < 36 && !source.isEmpty(); i++) {
            // The merge pass covers 0 to 35 including the hotbar, while the empty-slot pass below
            // starts at 9, so hotbar slots only top up existing stacks.
            if (lockedSlots.contains(i)) continue;
            ItemStack playerStack = playerInv.getItem(i);

            if (!playerStack.isEmpty() && ItemStack.isSameItemSameComponents(source, playerStack)) {
                int canAdd = playerStack.getMaxStackSize() - playerStack.getCount();
                if (canAdd > 0) {
                    int toMove = Math.min(canAdd, source.getCount());
                    playerStack.grow(toMove);
                    source.shrink(toMove);
                }
            }
        }

        // Second: place in empty player slots
        for (int i = 9; i < 36 && !source.isEmpty(); i++) {
            if (lockedSlots.contains(i)) continue;
            if (playerInv.getItem(i).isEmpty()) {
                playerInv.setItem(i, source.copy());
                source.setCount(0);
            }
        }

        // Update container slot
        containerSlot.set(source.isEmpty() ? ItemStack.EMPTY : source);
        return source.getCount() < originalCount ? 1 : 0;
    }

    private static String itemKey(ItemStack stack) {
        // The registry id as a string, so two stacks of one item with different components share a
        // key.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }

    private static List<Slot> getContainerSlots(AbstractContainerMenu menu) {
        List<Slot> allSlots = menu.slots;
        // Treats every menu slot except the last 36 as container; a menu of 36 or fewer slots
        // yields an empty list.
        int containerSize = allSlots.size() - 36;
        if (containerSize <= 0) return List.of();

        List<Slot> result = new ArrayList<>();
        for (int i = 0; i < containerSize; i++) {
            Slot slot = allSlots.get(i);
            // Keeps a slot if mayPlace accepts an empty stack or the slot already holds an item.
            if (slot.mayPlace(ItemStack.EMPTY) || slot.hasItem()) {
                result.add(slot);
            }
        }
        return result;
    }
}
