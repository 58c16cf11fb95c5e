// Stand-in for Minecraft 26.1's Level: its game time.
package net.minecraft.world.level;

/**
 * Concrete here, unlike Minecraft's abstract Level.
 */
public class Level {
    private long gameTime;

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
    }
}
