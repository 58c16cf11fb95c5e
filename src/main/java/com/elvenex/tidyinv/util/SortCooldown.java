/*
 * Rate-limits sorting for each player by game tick, using a static map from player UUID to the
 * tick of that player's last allowed sort. tryConsume checks and updates the map, and reset
 * removes a player's entry so that player's next attempt passes.
 */
package com.elvenex.tidyinv.util;

import com.elvenex.tidyinv.config.TidyInvConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** 每名玩家的冷却时间跟踪器，防止整理操作过于频繁。 */
public final class SortCooldown {
    private static final Map<UUID, Long> lastSortTick = new HashMap<>();

    private SortCooldown() {
    }

    /**
     * @return true 表示可以执行排序，false 表示在冷却期间。
     */
    public static boolean tryConsume(ServerPlayer player) {
        int cooldown = TidyInvConfig.get().sortCooldownTicks;
        // A cooldown of zero or less disables the limit, and no tick is recorded.
        if (cooldown <= 0) {
            return true;
        }

        UUID id = player.getUUID();
        long now = player.level().getGameTime();
        Long last = lastSortTick.get(id);
        // With a cooldown of 20 and a last sort at tick 100, an attempt at tick 115 fails and one
        // at tick 120 passes; a failed attempt leaves the stored tick unchanged.
        if (last != null && (now - last) < cooldown) {
            return false;
        }

        lastSortTick.put(id, now);
        return true;
    }

    public static void reset(UUID id) {
        lastSortTick.remove(id);
    }
}
