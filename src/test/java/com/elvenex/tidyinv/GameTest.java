/*
 * Drives the mod through the running game. Each test first restores the shared game with
 * TestGame.reset. It then presses keys, clicks widgets on the current screen or runs commands, and
 * checks the results. Results are checked as item-id strings for inventory and container slots,
 * and as the lines the server logged for chat, sounds and the action bar. The game, its config
 * files and the key bindings are static and outlive each test, so the reset before each test keeps
 * one test's changes from reaching the next.
 */
package com.elvenex.tidyinv;

import static com.elvenex.tidyinv.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.elvenex.tidyinv.config.ProfileManager;
import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.gui.IconButton;
import com.elvenex.tidyinv.gui.TidyInvConfigScreen;
import com.elvenex.tidyinv.init.ModKeybinds;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 6-9: loading, keys and packets, screen buttons, the config screen, played through the game. */
class GameTest {

    @BeforeEach
    void reset() throws Exception {
        // The game, config, profile, locks and bindings are shared by every test class, so this
        // reset must run before each test.
        TestGame.reset();
    }

    /**
     * Joins the logged lines with newlines, so a test can compare the whole feedback sequence in
     * order; an empty log yields "".
     */
    private static String log() {
        return String.join("\n", SERVER.log);
    }

    private static List<AbstractWidget> widgets() {
        // Tests pick buttons by their index in this list, so they depend on the order in which the
        // screen adds its widgets.
        return MC.gui.screen().children();
    }

    @Test
    void theGameLoadsTheModThroughItsEntrypointsAndMixins() throws Exception {
        // The game wrote the config at start-up, so the file holds the defaults: CATEGORY mode and
        // a 10-tick cooldown.
        JsonObject config = JsonParser.parseString(Files.readString(GAME_DIR.resolve("config/tidyinv.json"))).getAsJsonObject();
        assertEquals("CATEGORY", config.get("defaultSortMode").getAsString());
        assertEquals(10, config.get("sortCooldownTicks").getAsInt());
        assertEquals(4, JsonParser.parseString(Files.readString(GAME_DIR.resolve("config/tidyinv_profiles.json"))).getAsJsonArray().size());
        // TestGame wrote "[35]" into the locks file before starting the game, so this shows the
        // locks were read at start-up.
        assertEquals(Set.of(35), LOCKED_AT_START);
        assertEquals(List.of("tidyinv.key.sort", "tidyinv.key.deposit", "tidyinv.key.restock", "tidyinv.key.config"),
                MC.keyMappings.stream().map(KeyMapping::getName).toList());
        assertEquals("[chat] Current profile: Default", command("/tidyinv profile current"));
        press(GLFW_KEY_E);
        assertInstanceOf(InventoryScreen.class, MC.gui.screen());
        assertInstanceOf(IconButton.class, widgets().get(0));
        // Truncated JSON goes into both files. Loading must then fall back rather than throw, so
        // the values stay 10 and Default instead of taking the partly written 5.
        Files.writeString(GAME_DIR.resolve("config/tidyinv.json"), "{\"sortCooldownTicks\": 5,");
        Files.writeString(GAME_DIR.resolve("config/tidyinv_profiles.json"), "[{");
        TidyInvConfig.load();
        ProfileManager.load();
        assertEquals(10, TidyInvConfig.get().sortCooldownTicks);
        assertEquals("Default", ProfileManager.getActiveName());
        // Reset deletes tidyinv.json but not the profiles file, so saving here keeps the broken
        // profiles text from reaching later tests.
        ProfileManager.save();
    }

    @Test
    void sortKeySendsASortThatWaitsForTheCooldown() {
        // Slots 9-35 are the main inventory. Category order puts cobblestone (slot 20) before
        // stick (slot 30), so they land in slots 9 and 10.
        give(30, Items.STICK, 4);
        give(20, Items.COBBLESTONE, 5);
        press(GLFW_KEY_R);
        assertEquals("cobblestone*5 stick*4", inventoryNames(9, 11));
        assertEquals("[sound] minecraft:ui.button.click\n[actionbar] Sorted by Category", log());
        // This press falls inside the 10-tick cooldown, so the bread is left in slot 35.
        give(35, Items.BREAD, 1);
        press(GLFW_KEY_R);
        assertEquals("bread", inventoryNames(35, 36));
        // Nine ticks, plus the ticks run by the presses, let the cooldown expire, so the next
        // press sorts the bread to the front.
        for (int i = 0; i < 9; i++) MC.tick();
        press(GLFW_KEY_R);
        assertEquals("bread cobblestone*5 stick*4", inventoryNames(9, 36));
    }

    @Test
    void feedbackFollowsTheConfig() {
        // With both feedback options off the sort still happens, but nothing is logged, so the log
        // is "".
        TidyInvConfig.get().playSortSound = false;
        TidyInvConfig.get().showActionBarMessage = false;
        give(30, Items.STICK, 4);
        press(GLFW_KEY_R);
        assertEquals("stick*4", inventoryNames(9, 10));
        assertEquals("", log());
    }

    @Test
    void keysInsideAContainerScreenSortDepositAndRestockOnceBound() {
        // A zero cooldown lets back-to-back presses each take effect.
        TidyInvConfig.get().sortCooldownTicks = 0;
        ChestMenu menu = openChest(Items.STICK, Items.BREAD);
        give(9, Items.STICK, 3);
        give(10, Items.BREAD, 1);
        // Reset unbinds deposit, so D does nothing yet and the chest keeps stick*2 bread*2. R then
        // sorts the chest.
        press(GLFW_KEY_D);
        assertEquals("stick*2 bread*2", containerNames(menu));
        press(GLFW_KEY_R);
        assertEquals("bread*2 stick*2", containerNames(menu));
        ModKeybinds.DEPOSIT_KEY.setKey(GLFW_KEY_D);
        ModKeybinds.RESTOCK_KEY.setKey(GLFW_KEY_F);
        // Once D is bound, deposit moves the player's 3 sticks and 1 bread onto the matching chest
        // stacks, giving bread*3 stick*5.
        press(GLFW_KEY_D);
        assertEquals("bread*3 stick*5", containerNames(menu));
        give(9, Items.STICK, 1);
        // Restock pulls the chest's 5 sticks onto the player's 1, giving stick*6. Bread stays in
        // the chest because the player holds none.
        press(GLFW_KEY_F);
        assertEquals("bread*3", containerNames(menu));
        assertEquals("stick*6", inventoryNames(0, 36));
    }

    @Test
    void containerButtonsEachSendTheirAction() {
        TidyInvConfig.get().sortCooldownTicks = 0;
        ChestMenu menu = openChest(Items.STICK, Items.ARROW, Items.DIAMOND, Items.BREAD);
        give(9, Items.STICK, 3);
        give(10, Items.COBBLESTONE, 1);
        // A chest gets six buttons. The asserts below show what each one does, in list order.
        assertEquals(6, widgets().size());
        click(widgets().get(0));
        assertEquals("bread*2 arrow*2 diamond*2 stick*2", containerNames(menu));
        // This is a column-first sort. Category order bread, arrow, diamond, stick fills slots 0,
        // 9, 18 and then 1, so listing by slot gives bread stick arrow diamond.
        click(widgets().get(1));
        assertEquals("bread*2 stick*2 arrow*2 diamond*2", containerNames(menu));
        assertEquals("arrow*2", names(List.of(menu.slots.get(9).getItem())));
        // Only the sticks match a chest stack, so they are deposited (2+3=5). The cobblestone
        // stays with the player.
        click(widgets().get(2));
        assertEquals("bread*2 stick*5 arrow*2 diamond*2", containerNames(menu));
        give(11, Items.ARROW, 1);
        // The arrow given to the player makes the chest's arrows restockable, so they leave the
        // chest.
        click(widgets().get(3));
        assertEquals("bread*2 stick*5 diamond*2", containerNames(menu));
        // This button empties the player's whole inventory into the chest, whether or not a chest
        // stack matches.
        click(widgets().get(4));
        assertEquals("bread*2 stick*5 cobblestone arrow*3 diamond*2", containerNames(menu));
        assertEquals("", inventoryNames(0, 36));
        // This button is the reverse: every chest stack moves into the player's main inventory.
        click(widgets().get(5));
        assertEquals("", containerNames(menu));
        assertEquals("bread*2 stick*5 cobblestone arrow*3 diamond*2", inventoryNames(9, 36));
    }

    /**
     * A five-slot menu that the mod does not treat as sortable at first. Slots 0-3 form a grid;
     * slot 4 refuses every placement; the player's slots follow.
     */
    static class CrateMenu extends AbstractContainerMenu {
        CrateMenu() {
            SimpleContainer crate = new SimpleContainer(5);
            addSlotGrid(crate, 0, 8, 18, 4, 1);
            addSlot(new Slot(crate, 4, 98, 18) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return false;
                }
            });
            addStandardInventorySlots(inventory(), 8, 50);
        }
    }

    @Test
    void onlySortableMenusGetButtonsAndOnlyWhenShown() {
        CrateMenu crate = new CrateMenu();
        crate.slots.get(3).set(new ItemStack(Items.STICK));
        crate.slots.get(4).set(new ItemStack(Items.BREAD));
        MC.openMenu(crate, Component.literal("Crate"));
        // Before a predicate accepts CrateMenu, the screen gets no buttons and the sort key leaves
        // slot 0 empty.
        assertEquals(0, widgets().size());
        press(GLFW_KEY_R);
        assertTrue(crate.slots.get(0).getItem().isEmpty());
        // The registered predicate makes CrateMenu sortable, and reopening the menu then adds
        // buttons.
        com.elvenex.tidyinv.api.TidyInvAPI.registerContainerPredicate(menu -> menu instanceof CrateMenu);
        MC.openMenu(crate, Component.literal("Crate"));
        click(widgets().get(0));
        // The stick moves from slot 3 to slot 0. The bread stays in slot 4, which accepts nothing.
        assertEquals("stick", names(List.of(crate.slots.get(0).getItem(), crate.slots.get(1).getItem())));
        assertEquals("bread", names(List.of(crate.slots.get(4).getItem())));
        // With showButton off, even a chest screen gets no widgets.
        TidyInvConfig.get().showButton = false;
        openChest(Items.STICK);
        assertEquals(0, widgets().size());
    }

    @Test
    void inventoryScreenButtonAndSortKeySortThePlayersInventory() {
        TidyInvConfig.get().sortCooldownTicks = 0;
        give(30, Items.STICK, 4);
        press(GLFW_KEY_E);
        click(widgets().get(0));
        assertEquals("stick*4", inventoryNames(9, 10));
        give(35, Items.BREAD, 1);
        // The sort key also works while the inventory screen is open, and the screen stays open
        // afterwards.
        press(GLFW_KEY_R);
        assertEquals("bread stick*4", inventoryNames(9, 11));
        assertInstanceOf(InventoryScreen.class, MC.gui.screen());
    }

    @Test
    void configScreenChangesAndSavesEverySetting() throws Exception {
        // K opens the config screen. Widgets 0-6 are: sort mode, cooldown slider, three toggles,
        // profile and Done.
        press(GLFW_KEY_K);
        assertInstanceOf(TidyInvConfigScreen.class, MC.gui.screen());
        assertEquals("Tidy Inventory Settings", MC.gui.screen().getTitle().getString());
        List<AbstractWidget> w = widgets();
        // Clicking the profile button moves Default to Mining, and clicking the mode button moves
        // CATEGORY to NAME.
        click(w.get(5));
        click(w.get(0));
        // A click 100 pixels into the slider sets the cooldown to 20 ticks, shown as 1.0s.
        MC.click(w.get(1).getX() + 100, w.get(1).getY() + 2);
        for (int i = 2; i <= 4; i++) click(w.get(i));
        MC.mouseMove(w.get(0).getX() + 2, w.get(0).getY() + 2);
        // Hovering the mode button shows the mode's name and description as one tooltip line.
        assertEquals("Name\nAlphabetical by item id.", MC.frame().tooltip().get(0).getString());
        assertEquals(List.of("Default Sort Mode: Name", "Cooldown: 20 ticks (1.0s)", "Show Buttons: OFF", "Sort Sound: OFF",
                "Action Bar Message: OFF", "Profile: Mining", "Done"), w.stream().map(x -> x.getMessage().getString()).toList());
        // Done closes the screen and writes the changed settings to tidyinv.json.
        click(w.get(6));
        assertNull(MC.gui.screen());
        JsonObject saved = JsonParser.parseString(Files.readString(GAME_DIR.resolve("config/tidyinv.json"))).getAsJsonObject();
        assertEquals("NAME", saved.get("defaultSortMode").getAsString());
        assertEquals(20, saved.get("sortCooldownTicks").getAsInt());
        assertFalse(saved.get("showButton").getAsBoolean() || saved.get("playSortSound").getAsBoolean()
                || saved.get("showActionBarMessage").getAsBoolean());
    }
}
