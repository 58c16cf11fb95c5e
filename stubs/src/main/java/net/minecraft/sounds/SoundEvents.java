// Stand-in for Minecraft 26.1's SoundEvents.
package net.minecraft.sounds;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/**
 * Holds one sound, unlike Minecraft's full registry.
 */
public final class SoundEvents {
    public static final Holder<SoundEvent> UI_BUTTON_CLICK =
            new Holder<>(new SoundEvent(Identifier.parse("ui.button.click")), List.of());
}
