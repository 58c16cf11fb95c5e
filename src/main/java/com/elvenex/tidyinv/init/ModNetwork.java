/*
 * Registers a serverbound sort payload and handles it on the server. Each received packet is
 * rate-limited per player, then dispatched by its action to sorting or container-transfer routines
 * that act on the player's open menu and inventory. Afterwards the player gets feedback for the
 * packet's sort mode.
 */
package com.elvenex.tidyinv.init;

import com.elvenex.tidyinv.network.SortInventoryPacket;
import com.elvenex.tidyinv.sort.ContainerActions;
import com.elvenex.tidyinv.sort.InventorySorter;
import com.elvenex.tidyinv.sort.SortMode;
import com.elvenex.tidyinv.util.InventoryHelper;
import com.elvenex.tidyinv.util.SortCooldown;
import com.elvenex.tidyinv.util.SortFeedback;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ModNetwork {

    public static void init() {
        // Registering the payload type with its stream codec lets incoming packets of this type be
        // decoded; the receiver below depends on this registration.
        PayloadTypeRegistry.serverboundPlay().register(
                SortInventoryPacket.TYPE,
                SortInventoryPacket.STREAM_CODEC
        );

        ServerPlayNetworking.registerGlobalReceiver(SortInventoryPacket.TYPE, (payload, context) -> {
            // The handler is queued onto the server thread, so menus and inventories are only
            // touched there.
            context.server().execute(() -> handlePacket(context.player(), payload));
        });
    }

    private static void handlePacket(ServerPlayer player, SortInventoryPacket packet) {
        // A packet refused by the cooldown is dropped with no feedback.
        if (!SortCooldown.tryConsume(player)) return;

        SortMode mode = packet.mode();
        AbstractContainerMenu menu = player.containerMenu;
        // This is computed once; every action except SORT does nothing unless the open menu is
        // sortable.
        boolean isContainer = InventoryHelper.isSortableContainer(menu);

        switch (packet.action()) {
            case SORT -> {
                // SORT falls back to the player's own inventory, with the packet's locked slots,
                // when no container sort was requested or the menu isn't sortable.
                if (packet.sortContainer() && isContainer) {
                    InventorySorter.sortContainer(menu, mode);
                } else {
                    InventorySorter.sortPlayerInventory(player.getInventory(), mode, packet.lockedSlots());
                }
            }
            case SORT_VERTICAL -> {
                if (isContainer) {
                    InventorySorter.sortContainerVertical(menu, mode);
                }
            }
            case DEPOSIT -> {
                if (isContainer) {
                    ContainerActions.deposit(menu, player.getInventory(), packet.lockedSlots());
                }
            }
            case RESTOCK -> {
                if (isContainer) {
                    ContainerActions.restock(menu, player.getInventory(), packet.lockedSlots());
                }
            }
            case DUMP_ALL -> {
                if (isContainer) {
                    ContainerActions.dumpAll(menu, player.getInventory(), packet.lockedSlots());
                }
            }
            case TAKE_ALL -> {
                if (isContainer) {
                    ContainerActions.takeAll(menu, player.getInventory(), packet.lockedSlots());
                }
            }
        }

        // Feedback is sent even when the chosen action was skipped.
        SortFeedback.send(player, mode);
    }
}
