/*
 * Draws 8x8 button icons from filled rectangles and single pixels. render centres the icon box
 * inside the button and draws the shape twice: first one pixel down and right in dark grey, then
 * in place in white. The white pass covers most of the grey, so only a one-pixel shadow fringe
 * shows. drawIcon picks the shape method that matches the constant.
 */
package com.elvenex.tidyinv.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * 8x8 pixel-art icons drawn with fills, with a one-pixel drop shadow.
 */
public enum ButtonIcon {
	SORT,
	SORT_VERTICAL,
	DEPOSIT,
	RESTOCK,
	DUMP_ALL,
	TAKE_ALL;

	/**
	 * Both colours are ARGB with full alpha, so neither pass blends with what is behind it.
	 */
	private static final int ICON_COLOR = 0xFFFFFFFF;
	private static final int ICON_SHADOW_COLOR = 0xFF303030;

	public void render(GuiGraphicsExtractor graphics, int buttonX, int buttonY, int buttonW, int buttonH) {
		// Integer division centres the icon, e.g. a 20-wide button gives (20-8)/2 = 6. With an odd
		// width of 15 the result is 3, leaving the extra pixel on the right.
		int iconX = buttonX + (buttonW - 8) / 2;
		int iconY = buttonY + (buttonH - 8) / 2;
		// The shadow must be drawn before the white pass. Drawn after it, the grey would cover
		// part of the icon.
		drawIcon(graphics, iconX + 1, iconY + 1, ICON_SHADOW_COLOR);
		drawIcon(graphics, iconX, iconY, ICON_COLOR);
	}

	private void drawIcon(GuiGraphicsExtractor g, int x, int y, int color) {
		// The switch has no default branch, so a constant without a case draws nothing.
		switch (this) {
			case SORT -> drawSort(g, x, y, color);
			case SORT_VERTICAL -> drawSortVertical(g, x, y, color);
			case DEPOSIT -> drawDeposit(g, x, y, color);
			case RESTOCK -> drawRestock(g, x, y, color);
			case DUMP_ALL -> drawDumpAll(g, x, y, color);
			case TAKE_ALL -> drawTakeAll(g, x, y, color);
		}
	}

	/**
	 * The right and bottom edges of fill are exclusive, so x+1, y+1 covers exactly one pixel.
	 */
	private static void px(GuiGraphicsExtractor g, int x, int y, int c) {
		g.fill(x, y, x + 1, y + 1, c);
	}

	/** Sort (horizontal): stepped rows, widest at the top. */
	private static void drawSort(GuiGraphicsExtractor g, int x, int y, int c) {
		// The bars are 7, 5 and 3 pixels wide and each 2 pixels tall, with one-pixel gaps at rows
		// 2 and 5.
		g.fill(x, y, x + 7, y + 2, c);
		g.fill(x, y + 3, x + 5, y + 5, c);
		g.fill(x, y + 6, x + 3, y + 8, c);
	}

	/** Sort (vertical): stepped columns, tallest on the left. */
	private static void drawSortVertical(GuiGraphicsExtractor g, int x, int y, int c) {
		g.fill(x, y, x + 2, y + 7, c);
		g.fill(x + 3, y, x + 5, y + 5, c);
		g.fill(x + 6, y, x + 8, y + 3, c);
	}

	/** Deposit: arrow pointing right. */
	private static void drawDeposit(GuiGraphicsExtractor g, int x, int y, int c) {
		g.fill(x, y + 3, x + 5, y + 5, c);
		px(g, x + 4, y + 1, c);
		px(g, x + 5, y + 2, c); px(g, x + 6, y + 2, c);
		px(g, x + 5, y + 3, c); px(g, x + 6, y + 3, c); px(g, x + 7, y + 3, c);
		px(g, x + 5, y + 4, c); px(g, x + 6, y + 4, c); px(g, x + 7, y + 4, c);
		px(g, x + 5, y + 5, c); px(g, x + 6, y + 5, c);
		px(g, x + 4, y + 6, c);
	}

	/** Restock: arrow pointing left. */
	private static void drawRestock(GuiGraphicsExtractor g, int x, int y, int c) {
		// Mirrors drawDeposit: the shaft spans columns 3 to 7, and the head reaches column 0 at
		// rows 3 and 4.
		g.fill(x + 3, y + 3, x + 8, y + 5, c);
		px(g, x + 3, y + 1, c);
		px(g, x + 1, y + 2, c); px(g, x + 2, y + 2, c);
		px(g, x, y + 3, c); px(g, x + 1, y + 3, c); px(g, x + 2, y + 3, c);
		px(g, x, y + 4, c); px(g, x + 1, y + 4, c); px(g, x + 2, y + 4, c);
		px(g, x + 1, y + 5, c); px(g, x + 2, y + 5, c);
		px(g, x + 3, y + 6, c);
	}

	/** Dump all: bar with a downward arrow below it. */
	private static void drawDumpAll(GuiGraphicsExtractor g, int x, int y, int c) {
		g.fill(x + 3, y, x + 5, y + 2, c);
		px(g, x + 2, y + 2, c); px(g, x + 5, y + 2, c);
		px(g, x + 1, y + 2, c); px(g, x + 6, y + 2, c);
		g.fill(x, y + 2, x + 8, y + 3, c);
		g.fill(x + 3, y + 3, x + 5, y + 5, c);
		g.fill(x + 2, y + 4, x + 6, y + 5, c);
		px(g, x + 3, y + 6, c); px(g, x + 4, y + 6, c);
	}

	/** Take all: upward arrow above a bar. */
	private static void drawTakeAll(GuiGraphicsExtractor g, int x, int y, int c) {
		px(g, x + 3, y + 1, c); px(g, x + 4, y + 1, c);
		g.fill(x + 2, y + 2, x + 6, y + 3, c);
		g.fill(x + 3, y + 3, x + 5, y + 5, c);
		g.fill(x, y + 5, x + 8, y + 6, c);
		px(g, x + 1, y + 5, c); px(g, x + 6, y + 5, c);
		px(g, x + 2, y + 5, c); px(g, x + 5, y + 5, c);
		g.fill(x + 3, y + 6, x + 5, y + 8, c);
	}
}
