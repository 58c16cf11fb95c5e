package com.elvenex.tidyinv.mixin;

import com.elvenex.tidyinv.config.LockedSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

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
@Mixin(class_465.class)
public abstract class LockedSlotTooltipMixin {

    @Shadow protected class_1735 field_2787;

    private boolean tidyinv$isHoveringLockedPlayerSlot() {
        if (!((Object) this instanceof class_490)) return false;
        if (field_2787 == null) return false;
        if (!(field_2787.field_7871 instanceof class_1661)) return false;
        int idx = field_2787.method_34266();
        if (idx < 0 || idx > 35) return false;
        return LockedSlots.isLocked(idx);
    }

    @Inject(method = "getTooltipFromContainerItem", at = @At("RETURN"), cancellable = true)
    private void tidyinv$appendLockedToTooltip(class_1799 stack, CallbackInfoReturnable<List<class_2561>> cir) {
        if (!tidyinv$isHoveringLockedPlayerSlot()) return;
        List<class_2561> original = cir.getReturnValue();
        if (original == null) return;
        List<class_2561> modified = new ArrayList<>(original);
        modified.add(class_2561.method_43471("tidyinv.slot.locked").method_27692(class_124.field_1065));
        cir.setReturnValue(modified);
    }

    /**
     * Render the locked tooltip even when the slot is empty, since an empty
     * slot has no item tooltip to append to.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void tidyinv$renderLockedEmptySlotTooltip(class_332 graphics, int mouseX, int mouseY,
                                                       float partialTick, CallbackInfo ci) {
        if (!tidyinv$isHoveringLockedPlayerSlot()) return;
        if (field_2787.method_7681()) return; // has item — vanilla handles tooltip via appended lines
        class_310 mc = class_310.method_1551();
        class_2561 text = class_2561.method_43471("tidyinv.slot.locked").method_27692(class_124.field_1065);
        graphics.method_51438(mc.field_1772, text, mouseX, mouseY);
    }
}
