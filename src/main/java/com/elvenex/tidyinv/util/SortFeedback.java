/*
 * Gives a player feedback after a sort: a click sound and an action-bar message, each switched on
 * separately in the config.
 */
package com.elvenex.tidyinv.util;

import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.sort.SortMode;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

/** 整理操作成功后向玩家反馈（操作栏消息 + 声音）。 */
public final class SortFeedback {
    private SortFeedback() {
    }

    public static void send(ServerPlayer player, SortMode mode) {
        if (TidyInvConfig.get().playSortSound) {
            // Heard by this player only, at half volume and a slightly raised pitch.
            player.playNotifySound(SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.PLAYERS, 0.5f, 1.2f);
        }

        if (TidyInvConfig.get().showActionBarMessage) {
            // The key comes from the mode id. For example, an id of "name" gives
            // "tidyinv.sort.name", whose translation fills the sorted message's argument.
            String modeKey = "tidyinv.sort." + mode.getId();
            player.sendOverlayMessage(
                    Component.translatable("tidyinv.message.sorted",
                            Component.translatable(modeKey)));
        }
    }
}
