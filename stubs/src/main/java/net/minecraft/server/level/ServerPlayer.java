// Stand-in for Minecraft 26.1's ServerPlayer: what reaches the player is printed as [chat], [actionbar], [sound].
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /**
     * Random here; the game's comes from the player's profile.
     */
    private final UUID uuid = UUID.randomUUID();

    public ServerPlayer(MinecraftServer server) {
        this.server = server;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level level() {
        return server.overworld();
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this);
    }

    /** Plays the sound to this player alone. */
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Volume, pitch and source are ignored; only the sound's id is printed.
        server.say("[sound] " + sound.location());
    }

    public void sendOverlayMessage(Component message) {
        server.say("[actionbar] " + message.getString());
    }

    public void sendSystemMessage(Component message) {
        server.say("[chat] " + message.getString());
    }
}
