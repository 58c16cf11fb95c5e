// Stand-in for Minecraft 26.1's ChatFormatting.
package net.minecraft;

/**
 * Far fewer values than the game's ChatFormatting.
 */
public enum ChatFormatting {
    BOLD(null),
    GRAY(0xAAAAAA),
    GREEN(0x55FF55),
    RED(0xFF5555),
    YELLOW(0xFFFF55),
    GOLD(0xFFAA00);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
