// Stand-in for Minecraft 26.1's Items: a few vanilla items, with the components, classes, stack sizes,
// rarities, durability and tags that tell their kinds apart.
package net.minecraft.world.item;

import java.util.Arrays;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RepeaterBlock;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().durability(1561)
            .component(DataComponents.WEAPON, true).component(DataComponents.TOOL, true)));
    public static final Item IRON_PICKAXE = register("iron_pickaxe",
            new Item(new Item.Properties().durability(250).component(DataComponents.TOOL, true)));
    public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384)));
    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties()), "minecraft:arrows");
    public static final Item IRON_CHESTPLATE = register("iron_chestplate",
            new Item(new Item.Properties().durability(240).component(DataComponents.EQUIPPABLE, true)));
    public static final Item ELYTRA = register("elytra", new Item(new Item.Properties().durability(432)
            .rarity(Rarity.EPIC).component(DataComponents.GLIDER, true).component(DataComponents.EQUIPPABLE, true)));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().component(DataComponents.FOOD, true)));
    public static final Item GOLDEN_APPLE = register("golden_apple",
            new Item(new Item.Properties().rarity(Rarity.RARE).component(DataComponents.FOOD, true)));
    public static final Item MILK_BUCKET = register("milk_bucket", new Item(new Item.Properties().stacksTo(1)));
    public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(new Item.Properties().stacksTo(1)));
    public static final Item SNOWBALL = register("snowball", new SnowballItem(new Item.Properties().stacksTo(16)));
    public static final Item STONE = register("stone", new BlockItem(new Block(), new Item.Properties()));
    public static final Item COBBLESTONE = register("cobblestone", new BlockItem(new Block(), new Item.Properties()),
            "minecraft:stone_crafting_materials", "minecraft:stone_tool_materials");
    public static final Item OAK_LOG = register("oak_log", new BlockItem(new Block(), new Item.Properties()),
            "minecraft:logs", "minecraft:logs_that_burn", "minecraft:oak_logs");
    public static final Item BIRCH_LOG = register("birch_log", new BlockItem(new Block(), new Item.Properties()),
            "minecraft:logs", "minecraft:logs_that_burn", "minecraft:birch_logs");
    public static final Item REPEATER = register("repeater", new BlockItem(new RepeaterBlock(), new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()), "minecraft:beacon_payment_items");
    public static final Item STICK = register("stick", new Item(new Item.Properties()));

    /** Registers an item under {@code minecraft:<id>}, bound to the given tags. */
    public static Item register(String id, Item item, String... tags) {
        // Tags are fixed here when the item is registered, while Minecraft binds item tags to
        // holders when data packs load, so there they can change on reload.
        item.holder = new Holder<>(item, Arrays.stream(tags).map(t -> new TagKey<Item>(Identifier.parse(t))).toList());
        return BuiltInRegistries.ITEM.register(Identifier.parse(id), item);
    }
}
