package com.elvenex.tidyinv.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/**
 * Square button that draws a {@link ButtonIcon}; its message is shown as its tooltip.
 * Sized to fit the 18-pixel spacing the screens lay the buttons out at.
 */
public class IconButton extends Button {

	public static final int SIZE = 16;

	private final ButtonIcon icon;

	private IconButton(int x, int y, ButtonIcon icon, Component message, OnPress onPress) {
		super(x, y, SIZE, SIZE, message, onPress);
		this.icon = icon;
		setTooltip(Tooltip.create(message));
	}

	public static IconButton create(int x, int y, ButtonIcon icon, Component message, OnPress onPress) {
		return new IconButton(x, y, icon, message, onPress);
	}

	@Override
	protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		int background = isMouseOver(mouseX, mouseY) ? 0xFF7080B0 : 0xFF6F6F6F;
		graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF000000);
		graphics.fill(getX() + 1, getY() + 1, getX() + width - 1, getY() + height - 1, background);
		icon.render(graphics, getX(), getY(), width, height);
	}
}
