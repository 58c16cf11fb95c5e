/*
 * Tests the sorting rules directly, without key presses. It covers the order of each mode, the
 * category tie-breaks, stack merging, column-first and preset sorts, locked slots, deposit and
 * restock, categories with an API override, and search matching. The static block registers
 * ODD_STONE's categorizer once for the whole game.
 */
package com.elvenex.tidyinv.sort;

import static com.elvenex.tidyinv.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvenex.tidyinv.TestGame;
import com.elvenex.tidyinv.api.TidyInvAPI;
import com.elvenex.tidyinv.gui.SearchHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Jobs 11-13: sorting rules, the public API, search matching. */
class SortingRulesTest {
    /**
     * A block item outside the minecraft namespace, so the categorizer below can override it.
     */
    private static final Item ODD_STONE = Items.register("othermod:odd_stone", new BlockItem(new Block(), new Item.Properties()));

    static {
        // Returning null for every other stack leaves their categories as they were.
        TidyInvAPI.registerCategorizer(stack -> stack.is(ODD_STONE) ? ItemCategory.MISC : null);
    }

    @BeforeEach
    void reset() throws Exception {
        TestGame.reset();
    }

    @ParameterizedTest
    @CsvSource({
            "CATEGORY, diamond_sword ruby_sword elytra bread*3 golden_apple arrow*8 cobblestone*10 oak_log*5 repeater stick*40",
            "NAME, arrow*8 bread*3 cobblestone*10 diamond_sword elytra golden_apple oak_log*5 repeater stick*40 ruby_sword",
            "QUANTITY, stick*40 cobblestone*10 arrow*8 oak_log*5 bread*3 diamond_sword elytra golden_apple repeater ruby_sword",
            "RARITY, elytra golden_apple arrow*8 bread*3 cobblestone*10 diamond_sword oak_log*5 repeater stick*40 ruby_sword",
            "BY_MOD, diamond_sword elytra bread*3 golden_apple arrow*8 cobblestone*10 oak_log*5 repeater stick*40 ruby_sword",
            "BY_TAG, arrow*8 oak_log*5 cobblestone*10 bread*3 diamond_sword elytra golden_apple repeater stick*40 ruby_sword",
            "SMART_AFFINITY, diamond_sword ruby_sword elytra bread*3 golden_apple arrow*8 oak_log*5 cobblestone*10 repeater stick*40"})
    void everyModeOrdersAMixedInventory(SortMode mode, String expected) {
        Item[] items = {Items.COBBLESTONE, Items.DIAMOND_SWORD, Items.BREAD, Items.OAK_LOG, Items.GOLDEN_APPLE,
                Items.STICK, Items.ELYTRA, Items.REPEATER, Items.ARROW, RUBY_SWORD};
        int[] counts = {10, 1, 3, 5, 1, 40, 1, 1, 8, 1};
        // Items go in at slots 35, 33, down to 17, so a correct sort must pack them into slots
        // 9-18 and leave 19-35 empty.
        for (int i = 0; i < items.length; i++) give(35 - 2 * i, items[i], counts[i]);
        InventorySorter.sortPlayerInventory(inventory(), mode, Set.of());
        assertEquals(expected, inventoryNames(9, 19));
        assertEquals("", inventoryNames(19, 36));
    }

    @Test
    void categoryPutsEnchantedThenLeastDamagedFirst() {
        ItemStack worn = new ItemStack(Items.DIAMOND_SWORD);
        worn.setDamageValue(900);
        ItemStack enchanted = new ItemStack(Items.DIAMOND_SWORD);
        enchanted.setDamageValue(1000);
        enchanted.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of("sharpness", 5)));
        ItemStack fresh = new ItemStack(Items.DIAMOND_SWORD);
        // Enchanted comes first despite having the most damage (1000), then the least damaged: 0,
        // then 900. The empty stack goes last.
        List<ItemStack> sorted = SortEngine.sort(new ArrayList<>(List.of(worn, ItemStack.EMPTY, fresh, enchanted)), SortMode.CATEGORY);
        assertSame(Items.DIAMOND_SWORD, sorted.get(0).getItem());
        assertEquals(List.of(1000, 0, 900), sorted.subList(0, 3).stream().map(ItemStack::getDamageValue).toList());
        assertTrue(sorted.get(3).isEmpty());
    }

    @Test
    void mergingKeepsEveryItemAndRespectsStackSizes() {
        List<ItemStack> stacks = List.of(new ItemStack(Items.COBBLESTONE, 40), new ItemStack(Items.SNOWBALL, 10), ItemStack.EMPTY,
                new ItemStack(Items.COBBLESTONE, 40), new ItemStack(Items.SNOWBALL, 10), new ItemStack(Items.COBBLESTONE, 40));
        // Trace: cobblestone 40, then snowball 10. The second cobblestone adds 24 to reach 64 and
        // keeps 16. The second snowball adds 6 to reach 16 (its max) and keeps 4. The last
        // cobblestone skips the full stack and adds 40 to the 16, giving 56. Two empties pad the
        // list back to 6.
        List<ItemStack> merged = SortEngine.mergeStacks(stacks);
        assertEquals(6, merged.size());
        assertEquals("cobblestone*64 snowball*16 cobblestone*56 snowball*4", names(merged));
        assertTrue(merged.get(4).isEmpty() && merged.get(5).isEmpty());
    }

    @Test
    void verticalSortFillsColumnsFirst() {
        ChestMenu menu = openChest(Items.STICK, Items.ARROW, Items.DIAMOND, Items.BREAD);
        // Name order is arrow, bread, diamond, stick. Rows are 9 slots wide, so filling columns
        // first uses slots 0, 9, 18 and then 1.
        InventorySorter.sortContainerVertical(menu, SortMode.NAME);
        assertEquals("arrow*2", names(List.of(menu.slots.get(0).getItem())));
        assertEquals("bread*2", names(List.of(menu.slots.get(9).getItem())));
        assertEquals("diamond*2", names(List.of(menu.slots.get(18).getItem())));
        assertEquals("stick*2", names(List.of(menu.slots.get(1).getItem())));
    }

    @Test
    void presetsPutTheirCategoriesFirst() {
        ChestMenu menu = openChest(Items.BREAD, Items.COBBLESTONE, Items.STICK, Items.DIAMOND_SWORD, Items.IRON_PICKAXE);
        // fromId accepts "TOOLS" in upper case. The tools preset puts the pickaxe and sword ahead
        // of the other items.
        InventorySorter.sortContainerWithPreset(menu, ChestPreset.fromId("TOOLS"));
        assertEquals("iron_pickaxe*2 diamond_sword*2 stick*2 bread*2 cobblestone*2", containerNames(menu));
        InventorySorter.sortContainerWithPreset(menu, ChestPreset.FOOD);
        assertEquals("bread*2 stick*2 diamond_sword*2 iron_pickaxe*2 cobblestone*2", containerNames(menu));
    }

    @Test
    void lockedSlotsStayWhileOthersAreSortedAroundThem() {
        give(9, Items.STICK, 1);
        give(10, Items.STICK, 2);
        give(20, Items.DIAMOND_SWORD, 1);
        // The stick in locked slot 9 is not merged with stick*2. The rest sort around it into
        // slots 10 and 11.
        InventorySorter.sortPlayerInventory(inventory(), SortMode.CATEGORY, Set.of(9));
        assertEquals("stick", inventoryNames(9, 10));
        assertEquals("diamond_sword stick*2", inventoryNames(10, 12));
    }

    @Test
    void depositAndRestockMoveOnlyMatchingItems() {
        boolean[] changed = {false};
        ChestMenu menu = new ChestMenu(inventory(), new SimpleContainer(27) {
            @Override
            public void setChanged() {
                changed[0] = true;
            }
        }, 3);
        menu.slots.get(0).set(new ItemStack(Items.COBBLESTONE, 2));
        menu.slots.get(1).set(new ItemStack(Items.BREAD, 2));
        // The flag is cleared after setup, so only deposit's changes count.
        changed[0] = false;
        give(9, Items.COBBLESTONE, 10);
        give(10, Items.STICK, 5);
        give(11, Items.DIAMOND, 1);
        // Only cobblestone matches a chest stack (2+10=12). Stick has no match, and locked slot 11
        // holds a diamond that also has none.
        ContainerActions.deposit(menu, inventory(), Set.of(11));
        assertEquals("cobblestone*12 bread*2", containerNames(menu));
        assertTrue(changed[0]);
        assertEquals("stick*5 diamond", inventoryNames(9, 36));
        give(12, Items.BREAD, 1);
        // Bread given to the player pulls the chest's bread*2 onto it, giving bread*3.
        ContainerActions.restock(menu, inventory(), Set.of());
        assertEquals("cobblestone*12", containerNames(menu));
        assertEquals("stick*5 diamond bread*3", inventoryNames(9, 36));
    }

    @Test
    void itemsFallIntoTheirCategoriesAndTheApiOverridesThem() {
        Map<Item, ItemCategory> expected = Map.of(Items.BOW, ItemCategory.WEAPONS, Items.IRON_PICKAXE, ItemCategory.TOOLS,
                Items.IRON_CHESTPLATE, ItemCategory.ARMOR, Items.MILK_BUCKET, ItemCategory.FOOD, Items.SNOWBALL, ItemCategory.COMBAT,
                Items.STONE, ItemCategory.BLOCKS, Items.REPEATER, ItemCategory.REDSTONE, Items.DIAMOND, ItemCategory.MATERIALS,
                Items.WATER_BUCKET, ItemCategory.MISC, ODD_STONE, ItemCategory.MISC);
        expected.forEach((item, category) -> assertEquals(category, ItemCategory.categorize(new ItemStack(item)), item.toString()));
        // An empty stack falls into MISC.
        assertEquals(ItemCategory.MISC, ItemCategory.categorize(ItemStack.EMPTY));
    }

    @Test
    void searchMatchesNameModAndPath() {
        ItemStack sword = new ItemStack(RUBY_SWORD);
        // An empty query matches anything. Plain text matches the display name, "@" the namespace
        // and "#" the id path.
        assertTrue(SearchHandler.matches(sword, ""));
        assertTrue(SearchHandler.matches(sword, "Ruby S"));
        assertTrue(SearchHandler.matches(sword, "@other"));
        assertFalse(SearchHandler.matches(sword, "@minecraft"));
        assertTrue(SearchHandler.matches(sword, "#sword"));
        assertFalse(SearchHandler.matches(sword, "#pickaxe"));
        // An empty stack never matches, even for a non-empty query.
        assertFalse(SearchHandler.matches(ItemStack.EMPTY, "a"));
    }
}
