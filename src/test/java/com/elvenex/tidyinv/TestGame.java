/*
 * Starts the game once, in a temporary directory, and gives the tests a player-level vocabulary.
 * That vocabulary covers putting items in slots, reading slots back as id strings, opening chests,
 * running commands, pressing keys and clicking widgets. Every helper works on the single static MC
 * and SERVER, so all test classes share one player and one config. reset puts the state back
 * between tests.
 */
package com.elvenex.tidyinv;

import com.elvenex.tidyinv.config.LockedSlots;
import com.elvenex.tidyinv.config.ProfileManager;
import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.init.ModKeybinds;
import com.elvenex.tidyinv.util.SortCooldown;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The game, started once for all tests in a temporary game directory, and what a player does in it. */
public final class TestGame {
    /**
     * A durable item with the weapon component, outside the minecraft namespace, for the by-mod,
     * category and search checks.
     */
    public static final Item RUBY_SWORD = Items.register("othermod:ruby_sword",
            new Item(new Item.Properties().durability(100).component(DataComponents.WEAPON, true)));
    public static final Path GAME_DIR;
    public static final Set<Integer> LOCKED_AT_START;
    public static final Minecraft MC;
    public static final MinecraftServer SERVER;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("tidyinv");
            Files.createDirectories(GAME_DIR.resolve("config"));
            // The locks file must exist before Minecraft.start, so that start-up loads slot 35 as
            // locked.
            Files.writeString(GAME_DIR.resolve("config/tidyinv_locked_slots.json"), "[35]");
            MC = Minecraft.start(GAME_DIR);
            SERVER = MC.getSingleplayerServer();
            // Captured at once, because every later reset unlocks all slots.
            LOCKED_AT_START = LockedSlots.getLockedSlots();
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so any start-up failure is
            // wrapped.
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestGame() {}

    /** Closes screens, empties the inventory, and puts config, profile, locks and cooldown back to defaults. */
    public static void reset() throws IOException {
        // The open screen is closed first, so no menu keeps the old items.
        MC.setScreenAndShow(null);
        // Deleting the config makes load fall back to defaults.
        Files.deleteIfExists(GAME_DIR.resolve("config/tidyinv.json"));
        TidyInvConfig.load();
        ProfileManager.switchTo("Default");
        LockedSlots.getLockedSlots().forEach(LockedSlots::unlock);
        SortCooldown.reset(SERVER.player.getUUID());
        // -1 leaves deposit and restock unbound, so tests must bind them before those keys act.
        ModKeybinds.DEPOSIT_KEY.setKey(-1);
        ModKeybinds.RESTOCK_KEY.setKey(-1);
        // Only slots 0-35 are cleared: the hotbar and the main inventory.
        for (int i = 0; i < 36; i++) inventory().setItem(i, ItemStack.EMPTY);
        SERVER.log.clear();
    }

    public static Inventory inventory() {
        return SERVER.player.getInventory();
    }

    public static void give(int slot, Item item, int count) {
        // Replaces whatever the slot held.
        inventory().setItem(slot, new ItemStack(item, count));
    }

    /** Ids of the non-empty stacks, with counts above one, e.g. "stone*3 bow". */
    public static String names(List<ItemStack> stacks) {
        return stacks.stream().filter(s -> !s.isEmpty())
                .map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath() + (s.getCount() > 1 ? "*" + s.getCount() : ""))
                .collect(Collectors.joining(" "));
    }

    /**
     * from is inclusive and to is exclusive, so (9, 36) covers the main inventory.
     */
    public static String inventoryNames(int from, int to) {
        return names(IntStream.range(from, to).mapToObj(i -> inventory().getItem(i)).toList());
    }

    public static String containerNames(ChestMenu menu) {
        // The last 36 menu slots are the player's, so dropping them leaves only the container's
        // slots.
        return names(menu.slots.subList(0, menu.slots.size() - 36).stream().map(s -> s.getItem()).toList());
    }

    public static ChestMenu openChest(Item... items) {
        // A 3-row, 27-slot chest whose first slots each get a stack of 2 of the given items.
        ChestMenu menu = new ChestMenu(inventory(), new SimpleContainer(27), 3);
        for (int i = 0; i < items.length; i++) menu.slots.get(i).set(new ItemStack(items[i], 2));
        MC.openMenu(menu, Component.literal("Chest"));
        return menu;
    }

    /** Runs a command line as the player and returns what the server printed. */
    public static String command(String line) {
        // The log is cleared first, so the result is only this command's output.
        SERVER.log.clear();
        SERVER.getCommands().performPrefixedCommand(SERVER.player.createCommandSourceStack(), line);
        return String.join("\n", SERVER.log);
    }

    public static void press(int key) {
        MC.keyPress(key);
        // The tick lets the key handlers act on the press.
        MC.tick();
    }

    public static void click(AbstractWidget widget) {
        // Clicks 2 pixels inside the widget's top-left corner, which is within even a 16-pixel
        // button.
        MC.click(widget.getX() + 2, widget.getY() + 2);
    }
}
