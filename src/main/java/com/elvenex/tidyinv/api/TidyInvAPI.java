/*
 * Holds two static registries that other code can extend: predicates that mark container menus for
 * extra handling, and functions that assign item categories. Lookups walk each list in
 * registration order and stop at the first match.
 */
package com.elvenex.tidyinv.api;

import com.elvenex.tidyinv.sort.ItemCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

@SuppressWarnings("unused")
public final class TidyInvAPI
{
    private TidyInvAPI() {}

    private static final List<Predicate<AbstractContainerMenu>> extraContainers = new ArrayList<>();
    private static final List<Function<ItemStack, ItemCategory>> customCategorizers = new ArrayList<>();

    public static void registerContainerPredicate(Predicate<AbstractContainerMenu> predicate)
    {
        extraContainers.add(predicate);
    }

    public static void registerCategorizer(Function<ItemStack, ItemCategory> categorizer)
    {
        customCategorizers.add(categorizer);
    }

    /**
     * Returns true as soon as any registered predicate accepts the menu; with none registered it
     * returns false.
     */
    public static boolean isExtraContainer(AbstractContainerMenu menu)
    {
        for (Predicate<AbstractContainerMenu> p : extraContainers)
        {
            if (p.test(menu)) return true;
        }
        return false;
    }

    /**
     * The first categorizer returning non-null wins, so earlier registrations take priority; null
     * means none claimed the stack.
     */
    public static ItemCategory customCategorize(ItemStack stack)
    {
        for (Function<ItemStack, ItemCategory> c : customCategorizers)
        {
            ItemCategory result = c.apply(stack);
            if (result != null) return result;
        }
        return null;
    }
}
