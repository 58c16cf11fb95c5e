/*
 * Assigns every item stack one of nine categories, each with a fixed priority number. categorize
 * runs an ordered chain of checks and returns at the first match: an API override, then data
 * components and item classes, then name matching on the block's class for block items. Because
 * order decides, an item fitting several groups gets the earliest.
 */
package com.elvenex.tidyinv.sort;

import com.elvenex.tidyinv.api.TidyInvAPI;

import java.util.Locale;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.EggItem;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.block.Block;

public enum ItemCategory {
    WEAPONS(0),
    TOOLS(1),
    ARMOR(2),
    FOOD(3),
    COMBAT(4),
    BLOCKS(5),
    REDSTONE(6),
    MATERIALS(7),
    MISC(8);

    /**
     * Priorities run 0 to 8 in declaration order, so comparing them orders categories as listed.
     */
    private final int priority;

    ItemCategory(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    // Categorizes item using data components and item classes
    public static ItemCategory categorize(ItemStack stack) {
        // Empty stacks count as MISC before any lookup.
        if (stack.isEmpty()) return MISC;

        // Check API for custom categorization first
        ItemCategory custom = TidyInvAPI.customCategorize(stack);
        // A non-null answer from TidyInvAPI overrides every built-in rule below.
        if (custom != null) return custom;

        Item item = stack.getItem();

        // Weapons - detect via data components
        if (stack.has(DataComponents.WEAPON)
                || item instanceof BowItem
                || item instanceof CrossbowItem
                || item instanceof TridentItem
                || item instanceof MaceItem) {
            // Checked first, so a stack with both a weapon and a tool component ends up as
            // WEAPONS.
            return WEAPONS;
        }

        // Tools - detect via data components (excluding weapons)
        if (stack.has(DataComponents.TOOL)
                || item instanceof AxeItem
                || item instanceof ShovelItem
                || item instanceof HoeItem
                || item instanceof ShearsItem
                || item instanceof FishingRodItem
                || item instanceof FlintAndSteelItem) {
            return TOOLS;
        }

        // Armor (Equippable check covers wearable items)
        if (stack.has(DataComponents.GLIDER)
                || stack.has(DataComponents.EQUIPPABLE)
                || item instanceof ShieldItem) {
            // Any stack with the glider or equippable component lands here unless an earlier check
            // matched.
            return ARMOR;
        }

        // Food & drinkables
        if (stack.has(DataComponents.FOOD)
                || item instanceof PotionItem
                || stack.is(Items.MILK_BUCKET)) {
            // The milk bucket is tested here, ahead of the BucketItem check under MISC, so it
            // sorts as FOOD.
            return FOOD;
        }

        // Combat consumables (projectiles)
        if (item instanceof ArrowItem
                || item instanceof FireworkRocketItem
                || item instanceof SnowballItem
                || item instanceof EggItem) {
            return COMBAT;
        }

        // Blocks with special classification
        if (item instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            // Matches on the lowercased simple Java class name of the block, not its registry id.
            // Example: a class named RepeaterBlock becomes repeaterblock, which contains repeater
            // and so returns REDSTONE.
            String name = block.getClass().getSimpleName().toLowerCase(Locale.ROOT);

            if (name.contains("redstone") || name.contains("repeater")
                    || name.contains("comparator") || name.contains("piston")
                    || name.contains("observer") || name.contains("hopper")
                    || name.contains("dropper") || name.contains("dispenser")
                    || name.contains("lever") || name.contains("button")
                    || name.contains("pressure")) {
                return REDSTONE;
            }
            // Every other block item is BLOCKS, so block items never reach the MISC or MATERIALS
            // checks.
            return BLOCKS;
        }

        // Misc items
        if (item instanceof SpawnEggItem
                || item instanceof BucketItem
                || item instanceof BoatItem
                || item instanceof MinecartItem
                || item instanceof MapItem) {
            return MISC;
        }

        // Check if it's a "material" type item (can be crafting materials)
        String itemName = item.getClass().getSimpleName().toLowerCase(Locale.ROOT);
        // Same lowercased class-name matching as for blocks, applied to the item's own class.
        if (itemName.contains("ingot") || itemName.contains("nugget")
                || itemName.contains("gem") || itemName.contains("dye")) {
            return MATERIALS;
        }

        // Whatever no rule above catches ends up as MATERIALS, so MATERIALS is the default for
        // plain items.
        return MATERIALS;
    }
}
