/*
 * Adds a column of six action buttons to the right of sortable container screens. It also routes
 * the sort, deposit and restock keys to ModKeybinds.sendPacket while such a screen or the player
 * inventory screen is open. init builds the buttons and records them in tidyinv$buttons, and each
 * render pass moves them to follow the panel's current leftPos and topPos. The order of that list
 * is the buttons' top-to-bottom order.
 */
package com.elvenex.tidyinv.mixin;

import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.gui.SortButton;
import com.elvenex.tidyinv.init.ModKeybinds;
import com.elvenex.tidyinv.sort.ContainerAction;
import com.elvenex.tidyinv.util.InventoryHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class ContainerScreenMixin extends Screen {

    @Shadow protected int leftPos;
    @Shadow protected int topPos;
    @Shadow protected int imageWidth;

    protected ContainerScreenMixin(Component title) {
        super(title);
    }

    @Shadow
    public abstract AbstractContainerMenu getMenu();

    @Unique
    private final List<AbstractWidget> tidyinv$buttons = new ArrayList<>();

    @Inject(method = "init", at = @At("TAIL"))
    private void tidyinv$addContainerButtons(CallbackInfo ci) {
        // init can run again on the same screen, so the list is emptied first; otherwise widgets
        // from the previous run would stay in it and keep being repositioned.
        tidyinv$buttons.clear();

        if (!TidyInvConfig.get().showButton) return;

        // The player inventory gets its single button from InventoryScreenMixin, so it is skipped
        // here.
        if ((Object) this instanceof InventoryScreen) return;
        if (!InventoryHelper.isSortableContainer(getMenu())) return;

        // Buttons sit 4 px right of the panel and 18 px apart; with topPos 40 the sixth (take all)
        // lands at y 130.
        int bx = leftPos + imageWidth + 4;
        int by = topPos;
        AbstractWidget sort = SortButton.create(bx, by, () -> ModKeybinds.sendPacket(ContainerAction.SORT, true), ModKeybinds::cycleMode);
        AbstractWidget sortV = SortButton.createSortVertical(bx, by + 18, () -> ModKeybinds.sendPacket(ContainerAction.SORT_VERTICAL, true));
        AbstractWidget dep = SortButton.createDeposit(bx, by + 36, () -> ModKeybinds.sendPacket(ContainerAction.DEPOSIT, true));
        AbstractWidget res = SortButton.createRestock(bx, by + 54, () -> ModKeybinds.sendPacket(ContainerAction.RESTOCK, true));
        AbstractWidget dump = SortButton.createDumpAll(bx, by + 72, () -> ModKeybinds.sendPacket(ContainerAction.DUMP_ALL, true));
        AbstractWidget take = SortButton.createTakeAll(bx, by + 90, () -> ModKeybinds.sendPacket(ContainerAction.TAKE_ALL, true));

        addRenderableWidget(sort);
        addRenderableWidget(sortV);
        addRenderableWidget(dep);
        addRenderableWidget(res);
        addRenderableWidget(dump);
        addRenderableWidget(take);

        // The add order must match the y offsets above, because tidyinv$trackPosition places the
        // button at index i at topPos + i * 18.
        tidyinv$buttons.add(sort);
        tidyinv$buttons.add(sortV);
        tidyinv$buttons.add(dep);
        tidyinv$buttons.add(res);
        tidyinv$buttons.add(dump);
        tidyinv$buttons.add(take);
    }

    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void tidyinv$trackPosition(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Runs before each render; the list is empty when buttons are turned off in the config or
        // the menu is not sortable, so nothing is moved.
        if (tidyinv$buttons.isEmpty()) return;
        int bx = leftPos + imageWidth + 4;
        for (int i = 0; i < tidyinv$buttons.size(); i++) {
            AbstractWidget w = tidyinv$buttons.get(i);
            w.setX(bx);
            w.setY(topPos + i * 18);
        }
    }

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void tidyinv$onKeyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        boolean isInventory = (Object) this instanceof InventoryScreen;
        // Only the player inventory or a sortable container handles these keys here; other screens
        // fall through to normal key handling.
        if (!isInventory && !InventoryHelper.isSortableContainer(getMenu())) return;

        // In the inventory screen this is false, so only sort is handled, sent with sortContainer
        // false; deposit and restock need a container.
        boolean sortContainer = !isInventory;

        if (ModKeybinds.SORT_KEY.matches(event)) {
            ModKeybinds.sendPacket(ContainerAction.SORT, sortContainer);
            // Setting a return value cancels the original keyPressed, so the key does nothing else
            // on this screen.
            cir.setReturnValue(true);
        } else if (sortContainer && ModKeybinds.DEPOSIT_KEY.matches(event)) {
            ModKeybinds.sendPacket(ContainerAction.DEPOSIT, true);
            cir.setReturnValue(true);
        } else if (sortContainer && ModKeybinds.RESTOCK_KEY.matches(event)) {
            ModKeybinds.sendPacket(ContainerAction.RESTOCK, true);
            cir.setReturnValue(true);
        }
    }
}
