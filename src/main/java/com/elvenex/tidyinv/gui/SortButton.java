/*
 * Builds the mod's icon buttons for inventory and chest screens: each static method passes a
 * position, a ButtonIcon constant and a translatable label key to IconButton.create. The press
 * handler ignores the clicked button and just runs the caller's Runnable.
 */
package com.elvenex.tidyinv.gui;

import net.minecraft.network.chat.Component;

/**
 * Factory for Tidy Inventory icon button widgets on the inventory/chest screens.
 */
public final class SortButton {

	/**
	 * Private constructor stops instances being created from outside the class.
	 */
	private SortButton() {}

	/** Creates the "Sort" icon button. */
	public static IconButton create(int x, int y,
									Runnable onSort,
									Runnable onCycleMode) {
		// The label is a translation key that the client's language resolves, so renaming a key
		// here needs a matching entry in the language files.
		return IconButton.create(x, y, ButtonIcon.SORT,
				Component.translatable("tidyinv.button.sort"),
				btn -> onSort.run());
	}

	public static IconButton createSortVertical(int x, int y, Runnable onSortVertical) {
		return IconButton.create(x, y, ButtonIcon.SORT_VERTICAL,
				Component.translatable("tidyinv.button.sort_vertical"),
				btn -> onSortVertical.run());
	}

	public static IconButton createDeposit(int x, int y, Runnable onDeposit) {
		return IconButton.create(x, y, ButtonIcon.DEPOSIT,
				Component.translatable("tidyinv.button.deposit"),
				btn -> onDeposit.run());
	}

	public static IconButton createRestock(int x, int y, Runnable onRestock) {
		return IconButton.create(x, y, ButtonIcon.RESTOCK,
				Component.translatable("tidyinv.button.restock"),
				btn -> onRestock.run());
	}

	/**
	 * The dump and take keys are shortened to tidyinv.button.dump and tidyinv.button.take, so they
	 * do not follow the method names.
	 */
	public static IconButton createDumpAll(int x, int y, Runnable onDump) {
		return IconButton.create(x, y, ButtonIcon.DUMP_ALL,
				Component.translatable("tidyinv.button.dump"),
				btn -> onDump.run());
	}

	public static IconButton createTakeAll(int x, int y, Runnable onTake) {
		return IconButton.create(x, y, ButtonIcon.TAKE_ALL,
				Component.translatable("tidyinv.button.take"),
				btn -> onTake.run());
	}
}
