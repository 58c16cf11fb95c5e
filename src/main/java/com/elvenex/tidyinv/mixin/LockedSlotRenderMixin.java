package com.elvenex.tidyinv.mixin;

import com.elvenex.tidyinv.gui.LockedSlotRenderer;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class LockedSlotRenderMixin {

    @Inject(method = "renderSlot", at = @At("TAIL"))
    private void tidyinv$renderLockOverlay(class_332 graphics, class_1735 slot, CallbackInfo ci) {
        if (!((Object) this instanceof class_490)) return;
        if (!(slot.field_7871 instanceof class_1661)) return;
        int slotIndex = slot.method_34266();
        if (slotIndex < 0 || slotIndex > 35) return;
        LockedSlotRenderer.render(graphics, slot, slotIndex);
    }
}
