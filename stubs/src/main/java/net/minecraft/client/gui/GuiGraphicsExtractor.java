// Stand-in for Minecraft 26.1's GuiGraphicsExtractor: draws a frame into an image with Java2D.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class GuiGraphicsExtractor {
    private final BufferedImage image;
    private final Graphics2D g;
    private int offsetX;
    private int offsetY;
    private List<Component> tooltip;
    private int tooltipX;
    private int tooltipY;

    public GuiGraphicsExtractor(int width, int height, int scale) {
        image = new BufferedImage(width * scale, height * scale, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.scale(scale, scale);
        g.setFont(Font.AWT);
        fill(0, 0, width, height, 0xFF202020);
    }

    /** Moves the origin of what follows, as the real pose stack's translate does. */
    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(offsetX + Math.min(x1, x2), offsetY + Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void text(Font font, Component text, int x, int y, int color) {
        Integer own = text instanceof MutableComponent m ? m.getColor() : null;
        g.setColor(new Color(own == null ? color : 0xFF000000 | own, true));
        String[] lines = text.getString().split("\n");
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], offsetX + x, offsetY + y + 7 + i * font.lineHeight);
        }
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
        setTooltipForNextFrame(font, List.of(text), x, y);
    }

    public void setTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        tooltip = lines;
        tooltipX = x + 12;
        tooltipY = y - 12;
    }

    public List<Component> tooltip() {
        return tooltip;
    }

    /** Draws the tooltip set for this frame over everything else and returns the picture. */
    public BufferedImage finish(Font font) {
        if (tooltip != null) {
            int width = 0;
            int height = 0;
            for (Component line : tooltip) {
                for (String part : line.getString().split("\n")) {
                    width = Math.max(width, font.width(part));
                    height += font.lineHeight;
                }
            }
            offsetX = 0;
            offsetY = 0;
            fill(tooltipX - 3, tooltipY - 3, tooltipX + width + 3, tooltipY + height + 3, 0xF0100010);
            int y = tooltipY;
            for (Component line : tooltip) {
                text(font, line, tooltipX, y, 0xFFFFFFFF);
                y += line.getString().split("\n").length * font.lineHeight;
            }
        }
        g.dispose();
        return image;
    }
}
