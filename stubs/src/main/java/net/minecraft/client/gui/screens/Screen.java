// Stand-in for Minecraft 26.1's Screen: its widgets, drawn each frame, with the hovered one's tooltip.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Font font;
    protected Minecraft minecraft;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public List<AbstractWidget> children() {
        return children;
    }

    /** Called by the game when the screen is shown. */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children) {
            widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
            if (widget.isMouseOver(mouseX, mouseY) && widget.getTooltip() != null) {
                graphics.setTooltipForNextFrame(font, widget.getTooltip().message(), mouseX, mouseY);
            }
        }
    }

    public boolean keyPressed(KeyEvent event) {
        // Escape always closes here, while the game first asks shouldCloseOnEsc.
        if (event.key() == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return false;
    }

    public boolean mouseClicked(double mouseX, double mouseY) {
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                // Any widget under the mouse takes the click, while the game skips inactive or
                // hidden ones.
                widget.onClick(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    public void onClose() {
        minecraft.setScreenAndShow(null);
    }
}
