// Stand-in for Minecraft 26.1's KeyMapping: a named key binding that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.input.KeyEvent;

public class KeyMapping {
    private final String name;
    private int key;
    private int clickCount;

    /**
     * Type and category are ignored, while the game's KeyMapping keeps them.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public boolean matches(KeyEvent event) {
        return key != InputConstants.UNKNOWN.getValue() && event.key() == key;
    }

    public void click() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public record Category(String id) {
        public static final Category INVENTORY = new Category("inventory");
    }
}
