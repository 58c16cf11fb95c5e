// Stand-in for Minecraft 26.1's CommandSourceStack: a player, or the server console when there is none.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * sendSuccess ignores broadcastToAdmins, which in Minecraft also informs operators; console
 * messages go to server.say with a [console] prefix.
 */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        tell(message.get());
    }

    public void sendFailure(Component message) {
        tell(message);
    }

    private void tell(Component message) {
        if (player != null) {
            player.sendSystemMessage(message);
        } else {
            server.say("[console] " + message.getString());
        }
    }
}
