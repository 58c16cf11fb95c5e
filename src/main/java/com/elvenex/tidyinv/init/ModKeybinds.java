/*
 * Registers four key mappings and, at the end of each client tick, turns their queued presses into
 * SortInventoryPacket sends or opens the config screen. sendPacket builds each packet from the
 * stored default sort mode and LockedSlots at send time, and the screen mixins call it too;
 * cycleMode changes that shared default and saves it, so the next packet uses the new mode.
 */
package com.elvenex.tidyinv.init;

import com.elvenex.tidyinv.config.LockedSlots;
import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.gui.TidyInvConfigScreen;
import com.elvenex.tidyinv.network.SortInventoryPacket;
import com.elvenex.tidyinv.sort.ContainerAction;
import com.elvenex.tidyinv.sort.SortMode;
import com.elvenex.tidyinv.util.InventoryHelper;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class ModKeybinds {

    public static final KeyMapping SORT_KEY = new KeyMapping(
            "tidyinv.key.sort",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            KeyMapping.Category.INVENTORY
    );

    /**
     * Starts unbound (InputConstants.UNKNOWN), so it does nothing until the player assigns a key;
     * RESTOCK_KEY works the same way.
     */
    public static final KeyMapping DEPOSIT_KEY = new KeyMapping(
            "tidyinv.key.deposit",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            KeyMapping.Category.INVENTORY
    );

    public static final KeyMapping RESTOCK_KEY = new KeyMapping(
            "tidyinv.key.restock",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            KeyMapping.Category.INVENTORY
    );

    public static final KeyMapping CONFIG_KEY = new KeyMapping(
            "tidyinv.key.config",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K,
            KeyMapping.Category.INVENTORY
    );

    public static void init() {
        KeyMappingHelper.registerKeyMapping(SORT_KEY);
        KeyMappingHelper.registerKeyMapping(DEPOSIT_KEY);
        KeyMappingHelper.registerKeyMapping(RESTOCK_KEY);
        KeyMappingHelper.registerKeyMapping(CONFIG_KEY);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;

            // Computed once per tick and shared by every queued press below: true only when a menu
            // other than the player's own inventory is open and
            // InventoryHelper.isSortableContainer accepts it.
            boolean hasContainer = client.player.containerMenu != client.player.inventoryMenu
                    && InventoryHelper.isSortableContainer(client.player.containerMenu);

            // Each loop drains the queued presses and sends one packet per press; sort always goes
            // out, and with no container open it is sent with sortContainer false.
            while (SORT_KEY.consumeClick()) {
                sendPacket(ContainerAction.SORT, hasContainer);
            }

            // Without a container, deposit and restock presses are still consumed, so they are
            // dropped instead of piling up for a later tick.
            while (DEPOSIT_KEY.consumeClick()) {
                if (hasContainer) {
                    sendPacket(ContainerAction.DEPOSIT, true);
                }
            }

            while (RESTOCK_KEY.consumeClick()) {
                if (hasContainer) {
                    sendPacket(ContainerAction.RESTOCK, true);
                }
            }

            while (CONFIG_KEY.consumeClick()) {
                // Opens the config screen with a null parent only when no other screen is shown;
                // presses made while a screen is open are consumed and ignored.
                if (client.gui.screen() == null) {
                    client.setScreenAndShow(new TidyInvConfigScreen(null));
                }
            }
        });
    }

    public static void sendPacket(ContainerAction action, boolean sortContainer) {
        ClientPlayNetworking.send(new SortInventoryPacket(
                getCurrentMode(), action, sortContainer, LockedSlots.getLockedSlots()
        ));
    }

    public static SortMode getCurrentMode() {
        return TidyInvConfig.get().defaultSortMode;
    }

    public static void cycleMode() {
        TidyInvConfig cfg = TidyInvConfig.get();
        cfg.defaultSortMode = cfg.defaultSortMode.next();
        TidyInvConfig.save();
    }
}
