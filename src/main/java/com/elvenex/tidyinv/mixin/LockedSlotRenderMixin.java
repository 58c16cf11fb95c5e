/*
 * Draws a lock overlay on player-inventory slots once the container screen finishes drawing each
 * slot. The hook runs after every slot draw in any container screen, keeps only the player's own
 * inventory screen and its inventory indices 0–35, then hands drawing to LockedSlotRenderer.
 */
package com.elvenex.tidyinv.mixin;

import com.elvenex.tidyinv.gui.LockedSlotRenderer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class LockedSlotRenderMixin {

    @Inject(method = "extractSlot", at = @At("TAIL"))
    private void tidyinv$renderLockOverlay(GuiGraphicsExtractor graphics, Slot slot, CallbackInfo ci) {
        // The cast to Object lets this instanceof check compile, since the mixin class itself is
        // unrelated to InventoryScreen.
        if (!((Object) this instanceof InventoryScreen)) return;
        if (!(slot.container instanceof Inventory)) return;
        int slotIndex = slot.getContainerSlot();
        if (slotIndex < 0 || slotIndex > 35) return;
        LockedSlotRenderer.render(graphics, slot, slotIndex);
    }
}
