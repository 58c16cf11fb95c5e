// Stand-in for Minecraft 26.1's ItemStack: an item, a count and the stack's components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponents.Type<?>, Object> components;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, item == null ? new HashMap<>() : new HashMap<>(item.properties.components));
    }

    private ItemStack(Item item, int count, Map<DataComponents.Type<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(components));
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public int getMaxStackSize() {
        return getItem().properties.maxStackSize;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public boolean has(DataComponents.Type<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponents.Type<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponents.Type<T> type, T value) {
        components.put(type, value);
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    /**
     * Ignores enchantments, which in Minecraft raise the rarity by one step.
     */
    public Rarity getRarity() {
        return getItem().properties.rarity;
    }

    /**
     * Checks only the maximum, while Minecraft also requires a damage component and no unbreakable
     * component.
     */
    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public int getMaxDamage() {
        return getItem().properties.maxDamage;
    }

    public int getDamageValue() {
        Integer damage = get(DataComponents.DAMAGE);
        return damage == null ? 0 : damage;
    }

    /**
     * Stores any value, with no clamping to the range 0 through the maximum as Minecraft does.
     */
    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, damage);
    }

    /** The item's id path in title case, e.g. "Diamond Sword". */
    public Component getHoverName() {
        StringBuilder name = new StringBuilder();
        for (String word : BuiltInRegistries.ITEM.getKey(getItem()).getPath().split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return Component.literal(name.toString());
    }
}
