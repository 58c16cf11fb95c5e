// Stand-in for Minecraft 26.1's AbstractContainerScreen: a menu's slots drawn in a centred panel, the hovered
// slot found from the mouse, and its item's tooltip.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight;
    protected int leftPos;
    protected int topPos;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        // The height is the lowest slot's y plus 24, while the game starts from a fixed 166; a
        // menu with no slots gives 24.
        this.imageHeight = menu.slots.stream().mapToInt(slot -> slot.y).max().orElse(0) + 24;
    }

    public T getMenu() {
        return menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        graphics.text(font, title, leftPos + 8, topPos + 6, 0xFF404040);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        hoveredSlot = null;
        graphics.translate(leftPos, topPos);
        for (Slot slot : menu.slots) {
            extractSlot(graphics, slot);
            int x = mouseX - leftPos - slot.x;
            int y = mouseY - topPos - slot.y;
            if (x >= -1 && y >= -1 && x < 17 && y < 17) {
                hoveredSlot = slot;
            }
        }
        graphics.translate(-leftPos, -topPos);
        if (hoveredSlot != null && hoveredSlot.hasItem()) {
            graphics.setTooltipForNextFrame(font, getTooltipFromContainerItem(hoveredSlot.getItem()), mouseX, mouseY);
        }
    }

    /** Draws a slot and its item: the first letters of its id and its count. */
    protected void extractSlot(GuiGraphicsExtractor graphics, Slot slot) {
        graphics.fill(slot.x - 1, slot.y - 1, slot.x + 17, slot.y + 17, 0xFF8B8B8B);
        graphics.fill(slot.x, slot.y, slot.x + 16, slot.y + 16, 0xFF373737);
        ItemStack stack = slot.getItem();
        if (!stack.isEmpty()) {
            String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
            graphics.text(font, Component.literal(path.substring(0, Math.min(3, path.length()))), slot.x + 1, slot.y, 0xFFFFFFFF);
            if (stack.getCount() > 1) {
                graphics.text(font, Component.literal("" + stack.getCount()), slot.x + 6, slot.y + 8, 0xFFFFFF55);
            }
        }
    }

    protected List<Component> getTooltipFromContainerItem(ItemStack stack) {
        // Only the hover name, while the game gives the item's full tooltip lines.
        return List.of(stack.getHoverName());
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Fixed to E, while the game checks the inventory key mapping, whatever key it is bound
        // to.
        if (event.key() == GLFW.GLFW_KEY_E) {
            onClose();
            return true;
        }
        return super.keyPressed(event);
    }
}
