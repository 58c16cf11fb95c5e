/*
 * Adds one sort button beside the player inventory panel when the showButton setting is on, and
 * keeps it aligned with the panel on every render. Clicking sends a SORT packet with sortContainer
 * false, and the second callback is ModKeybinds.cycleMode, which changes the default sort mode.
 */
package com.elvenex.tidyinv.mixin;

import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.gui.SortButton;
import com.elvenex.tidyinv.init.ModKeybinds;
import com.elvenex.tidyinv.sort.ContainerAction;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends AbstractContainerScreen<InventoryMenu> {

    @Unique
    private AbstractWidget tidyinv$sortButton;

    public InventoryScreenMixin(InventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void tidyinv$addSortButton(CallbackInfo ci) {
        // Reset on every init so that, once showButton is turned off, the field is null and
        // tidyinv$trackPosition moves no old widget.
        tidyinv$sortButton = null;

        if (!TidyInvConfig.get().showButton) return;

        // Same spot and callbacks as the first container button: 4 px right of the panel, level
        // with its top edge.
        tidyinv$sortButton = SortButton.create(
            leftPos + imageWidth + 4,
            topPos,
            () -> ModKeybinds.sendPacket(ContainerAction.SORT, false),
            ModKeybinds::cycleMode
        );
        addRenderableWidget(tidyinv$sortButton);
    }

    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void tidyinv$trackPosition(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Runs before each render, so the button follows leftPos and topPos if they change after
        // init.
        if (tidyinv$sortButton == null) return;
        tidyinv$sortButton.setX(leftPos + imageWidth + 4);
        tidyinv$sortButton.setY(topPos);
    }

}
