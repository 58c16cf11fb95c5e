/*
 * Decides whether an open container menu can be sorted and reports the slot grid of the sortable
 * part. isSortableContainer accepts the four vanilla menu types directly and passes any other menu
 * to TidyInvAPI.isExtraContainer. The size and column lookups recognise only those four types, and
 * getContainerRows divides one by the other, so an extra container accepted through the API gets 0
 * from all three.
 */
package com.elvenex.tidyinv.util;

import com.elvenex.tidyinv.api.TidyInvAPI;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;

/** 容器检测（箱子、收纳盒、发射器、投掷器、漏斗等）。 */
public final class InventoryHelper {

    private InventoryHelper() {}

    /**
     * 判断当前打开的容器是否可整理。
     */
    public static boolean isSortableContainer(AbstractContainerMenu menu) {
        // A null menu, meaning no container is open, is treated as not sortable.
        if (menu == null) {
            return false;
        }
        if (menu instanceof ChestMenu
                || menu instanceof ShulkerBoxMenu
                || menu instanceof DispenserMenu
                || menu instanceof HopperMenu) {
            return true;
        }
        return TidyInvAPI.isExtraContainer(menu);
    }

    /**
     * 可排序槽位数 = 容器槽位数，不含下方 36 格玩家背包。
     */
    public static int getContainerSize(AbstractContainerMenu menu) {
        if (menu instanceof ChestMenu chest) {
            // For example, a six-row chest gives 6 * 9 = 54 slots, so the player inventory slots
            // are left out.
            return chest.getRowCount() * 9;
        }
        if (menu instanceof ShulkerBoxMenu) {
            return 27;
        }
        if (menu instanceof DispenserMenu) {
            return 9;
        }
        if (menu instanceof HopperMenu) {
            return 5;
        }
        // Extra containers accepted by isSortableContainer also land here and report 0 slots.
        return 0;
    }

    /**
     * 容器列数。
     * 箱子一律 9 列；收纳盒 9 列；发射器/投掷器 3 列；漏斗 5 列。
     */
    public static int getContainerCols(AbstractContainerMenu menu) {
        if (menu instanceof ChestMenu) {
            return 9;
        }
        if (menu instanceof ShulkerBoxMenu) {
            return 9;
        }
        if (menu instanceof DispenserMenu) {
            return 3;
        }
        if (menu instanceof HopperMenu) {
            return 5;
        }
        return 0;
    }

    /**
     * 容器行数。
     * 0 表示不适用（未知容器）。
     */
    public static int getContainerRows(AbstractContainerMenu menu) {
        int cols = getContainerCols(menu);
        // This guard avoids dividing by zero for unknown menus.
        if (cols <= 0) {
            return 0;
        }
        // For example, a dispenser gives 9 / 3 = 3 rows and a hopper gives 5 / 5 = 1 row.
        return getContainerSize(menu) / cols;
    }
}
