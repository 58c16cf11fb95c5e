package com.elvenex.tidyinv.gui;

import com.elvenex.tidyinv.config.ProfileManager;
import com.elvenex.tidyinv.config.SortProfile;
import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.sort.SortMode;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Configuration screen.
 *
 * <p>The screen is organised into three logical sections:</p>
 * <ol>
 *   <li><b>Behaviour</b> — default sort mode + per-use cooldown.</li>
 *   <li><b>Visual / Audio</b> — button visibility, sort sound, action-bar message.</li>
 *   <li><b>Profiles</b> — cycles through the saved profiles.</li>
 * </ol>
 *
 * <p>A "Done" button at the bottom returns to the parent screen. All changes
 * are persisted via {@link TidyInvConfig#save()} when leaving the screen.</p>
 */
public class TidyInvConfigScreen extends Screen {

	private static final int BTN_WIDTH = 200;
	private static final int BTN_HEIGHT = 20;
	private static final int ROW_H = 22;

	/** Vertical room between a section header and its first widget row. */
	private static final int HEADER_GAP_ABOVE = 10;
	private static final int HEADER_GAP_BELOW = 6;

	private final Screen parent;

	/** Y coordinates of section headers, populated by {@link #init()} and drawn each frame. */
	private int sectionBehaviorY;
	private int sectionVisualY;
	private int sectionProfilesY;

	public TidyInvConfigScreen(Screen parent) {
		super(Component.translatable("tidyinv.config.title")
				.withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
		this.parent = parent;
	}

	@Override
	protected void init() {
		TidyInvConfig cfg = TidyInvConfig.get();
		int btnX = (this.width - BTN_WIDTH) / 2;
		int y = 32; // start a bit below the centered title

		// ── Behaviour section ────────────────────────────────────────────────
		sectionBehaviorY = y;
		y += HEADER_GAP_ABOVE;

		CycleButton<SortMode> sortModeBtn = CycleButton
				.builder((SortMode m) -> Component.translatable("tidyinv.sort." + m.getId()),
						cfg.defaultSortMode)
				.withValues(SortMode.values())
				.withTooltip((SortMode m) -> Tooltip.create(descriptionFor(m)))
				.create(btnX, y, BTN_WIDTH, BTN_HEIGHT,
						Component.translatable("tidyinv.config.default_sort_mode"),
						(button, value) -> cfg.defaultSortMode = value);
		addRenderableWidget(sortModeBtn);
		y += ROW_H;

		CooldownSlider cooldown = new CooldownSlider(btnX, y, BTN_WIDTH, BTN_HEIGHT, cfg.sortCooldownTicks);
		cooldown.setTooltip(Tooltip.create(Component.translatable("tidyinv.config.cooldown.tooltip")));
		addRenderableWidget(cooldown);
		y += ROW_H + 10; // larger gap before the next section

		// ── Visual / Audio section ───────────────────────────────────────────
		sectionVisualY = y;
		y += HEADER_GAP_ABOVE;

		addRenderableWidget(toggle(btnX, y,
				"tidyinv.config.show_buttons",
				cfg.showButton,
				"tidyinv.config.show_buttons.tooltip",
				v -> cfg.showButton = v));
		y += ROW_H;

		addRenderableWidget(toggle(btnX, y,
				"tidyinv.config.play_sound",
				cfg.playSortSound,
				"tidyinv.config.play_sound.tooltip",
				v -> cfg.playSortSound = v));
		y += ROW_H;

		addRenderableWidget(toggle(btnX, y,
				"tidyinv.config.actionbar_message",
				cfg.showActionBarMessage,
				"tidyinv.config.actionbar_message.tooltip",
				v -> cfg.showActionBarMessage = v));
		y += ROW_H + 10;

		// ── Profiles section ────────────────────────────────────────────────
		sectionProfilesY = y;
		y += HEADER_GAP_ABOVE;

		Button profileBtn = Button.builder(profileLabel(ProfileManager.getActiveName()), btn -> {
			// Cycle through the available profiles in order.
			SortProfile next = ProfileManager.cycleNext();
			ProfileManager.applyActive();
			btn.setMessage(profileLabel(next.name));
		})
		.pos(btnX, y).size(BTN_WIDTH, BTN_HEIGHT)
		.tooltip(Tooltip.create(Component.translatable("tidyinv.config.profile.tooltip")))
		.build();
		addRenderableWidget(profileBtn);
		y += ROW_H + 10;

		// ── Done button ──────────────────────────────────────────────────────
		addRenderableWidget(Button.builder(Component.translatable("tidyinv.config.done"), btn -> onClose())
				.pos(btnX, Math.max(y, this.height - 30)).size(BTN_WIDTH, BTN_HEIGHT)
				.build());
	}

	/** Builds the "Profile: <name>" label, styling the active name in yellow. */
	private static MutableComponent profileLabel(String activeName) {
		return Component.translatable("tidyinv.config.profile_prefix")
				.append(Component.literal(activeName).withStyle(ChatFormatting.YELLOW));
	}

	/** Convenience builder for an ON/OFF toggle with a tooltip. */
	private CycleButton<Boolean> toggle(int x, int y,
										String labelKey,
										boolean initial,
										String tooltipKey,
										Consumer<Boolean> onChange) {
		return CycleButton.booleanBuilder(
				Component.translatable("tidyinv.config.on").withStyle(ChatFormatting.GREEN),
				Component.translatable("tidyinv.config.off").withStyle(ChatFormatting.RED),
				initial)
				.withTooltip(v -> Tooltip.create(Component.translatable(tooltipKey)))
				.create(x, y, BTN_WIDTH, BTN_HEIGHT,
						Component.translatable(labelKey),
						(button, value) -> onChange.accept(value));
	}

	/**
	 * Tooltip for a sort mode: its name in yellow, then the description from
	 * {@code tidyinv.sort.description.<id>} in gray on a new line.
	 */
	private Component descriptionFor(SortMode mode) {
		MutableComponent title = Component.translatable("tidyinv.sort." + mode.getId())
				.withStyle(ChatFormatting.YELLOW);
		Component desc = Component.translatable("tidyinv.sort.description." + mode.getId())
				.withStyle(ChatFormatting.GRAY);
		return title.append(Component.literal("\n")).append(desc);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		graphics.centeredText(this.font, this.title, this.width / 2, 12, 0xFFFFFFFF);

		// Section headers
		drawSectionHeader(graphics, "tidyinv.config.section.behavior", sectionBehaviorY);
		drawSectionHeader(graphics, "tidyinv.config.section.visual", sectionVisualY);
		drawSectionHeader(graphics, "tidyinv.config.section.profiles", sectionProfilesY);
	}

	/** Renders a small centred section header. */
	private void drawSectionHeader(GuiGraphicsExtractor graphics, String titleKey, int y) {
		int color = 0xFFFFAA00; // gold accent to match the title
		int centerX = this.width / 2;
		Component label = Component.translatable("tidyinv.config.section.wrap",
				Component.translatable(titleKey)).withStyle(ChatFormatting.GOLD);
		graphics.centeredText(this.font, label, centerX, y, color);
	}

	@Override
	public void onClose() {
		TidyInvConfig.save();
		if (this.minecraft != null) {
			this.minecraft.setScreenAndShow(parent);
		}
	}

	/**
	 * Slider for the cooldown value. The slider range is 0..{@value #MAX_TICKS}
	 * ticks (= 0..2 sec at 20 TPS); {@link #applyValue()} writes the value into
	 * the config, which is saved when the screen closes.
	 */
	private static class CooldownSlider extends AbstractSliderButton {
		private static final int MAX_TICKS = 40;

		public CooldownSlider(int x, int y, int width, int height, int initialTicks) {
			super(x, y, width, height, Component.empty(), initialTicks / (double) MAX_TICKS);
			updateMessage();
		}

		@Override
		protected void updateMessage() {
			int ticks = (int) Math.round(this.value * MAX_TICKS);
			String seconds = String.format("%.1fs", ticks / 20.0);
			this.setMessage(Component.translatable("tidyinv.config.cooldown_label",
					Component.literal(ticks + "").withStyle(ChatFormatting.YELLOW),
					Component.literal(seconds).withStyle(ChatFormatting.GRAY)));
		}

		@Override
		protected void applyValue() {
			int ticks = (int) Math.round(this.value * MAX_TICKS);
			TidyInvConfig.get().sortCooldownTicks = ticks;
		}
	}
}
