// Stand-in for Minecraft 26.1's SoundSource: the volume category a sound plays in.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
