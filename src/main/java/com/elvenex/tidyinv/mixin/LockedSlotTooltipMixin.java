/*
 * Adds a gold "locked" line to tooltips for locked player-inventory slots, only in the player's
 * own inventory screen. Both hooks share one check on the shadowed hovered slot. A slot holding an
 * item gets the line appended to its item tooltip list. An empty locked slot, which has no item
 * tooltip, gets a tooltip of just that line after the screen's render pass.
 */
package com.elvenex.tidyinv.mixin;

import com.elvenex.tidyinv.config.LockedSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.network.chat.Component;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Appends a locked line to the tooltip for locked slots. Only active in
 * the player inventory screen.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class LockedSlotTooltipMixin {

    @Shadow protected Slot hoveredSlot;

    /**
     * True only when every filter passes: the inventory screen, a hovered slot, a slot backed by
     * Inventory, an index within 0–35, and LockedSlots reporting it locked; the first failing
     * check returns false.
     */
    private boolean tidyinv$isHoveringLockedPlayerSlot() {
        if (!((Object) this instanceof InventoryScreen)) return false;
        if (hoveredSlot == null) return false;
        if (!(hoveredSlot.container instanceof Inventory)) return false;
        int idx = hoveredSlot.getContainerSlot();
        if (idx < 0 || idx > 35) return false;
        return LockedSlots.isLocked(idx);
    }

    @Inject(method = "getTooltipFromContainerItem", at = @At("RETURN"), cancellable = true)
    private void tidyinv$appendLockedToTooltip(ItemStack stack, CallbackInfoReturnable<List<Component>> cir) {
        if (!tidyinv$isHoveringLockedPlayerSlot()) return;
        List<Component> original = cir.getReturnValue();
        if (original == null) return;
        // Builds a new list and returns that instead of adding to the original, so the list the
        // screen returned is left unchanged.
        List<Component> modified = new ArrayList<>(original);
        modified.add(Component.translatable("tidyinv.slot.locked").withStyle(ChatFormatting.GOLD));
        cir.setReturnValue(modified);
    }

    /**
     * Render the locked tooltip even when the slot is empty, since an empty
     * slot has no item tooltip to append to.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void tidyinv$renderLockedEmptySlotTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY,
                                                       float partialTick, CallbackInfo ci) {
        // This runs at the end of every render pass, so the tooltip is requested again each frame
        // while the empty locked slot stays hovered.
        if (!tidyinv$isHoveringLockedPlayerSlot()) return;
        if (hoveredSlot.hasItem()) return; // has item — vanilla handles tooltip via appended lines
        Minecraft mc = Minecraft.getInstance();
        Component text = Component.translatable("tidyinv.slot.locked").withStyle(ChatFormatting.GOLD);
        // Queues the tooltip for the next frame with the client's font, placed at the mouse
        // coordinates passed to this render call.
        graphics.setTooltipForNextFrame(mc.font, text, mouseX, mouseY);
    }
}
