// Stand-in for Minecraft 26.1's GuiGraphicsExtractor: draws a frame into an image with Java2D.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class GuiGraphicsExtractor {
    private final BufferedImage image;
    private final Graphics2D g;
    private final int width;
    private int offsetX;
    private int offsetY;
    private List<Component> tooltip;
    private int tooltipX;
    private int tooltipY;

    public GuiGraphicsExtractor(int width, int height, int scale) {
        this.width = width;
        image = new BufferedImage(width * scale, height * scale, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.scale(scale, scale);
        g.setFont(Font.AWT);
        // The dark backdrop is drawn here; Minecraft's GUI graphics start with no fill of their
        // own.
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
        // Newlines start new rows here; Minecraft draws a text as a single line.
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

    /** Draws the tooltip set for this frame over everything else, wrapped at 170 pixels, and returns the picture. */
    public BufferedImage finish(Font font) {
        if (tooltip != null) {
            List<String> lines = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            for (Component line : tooltip) {
                Integer own = line instanceof MutableComponent m ? m.getColor() : null;
                for (String part : line.getString().split("\n")) {
                    StringBuilder row = new StringBuilder();
                    for (String word : part.split(" ")) {
                        if (row.length() > 0 && font.width(row + " " + word) > 170) {
                            lines.add(row.toString());
                            row.setLength(0);
                        }
                        row.append(row.length() > 0 ? " " : "").append(word);
                    }
                    lines.add(row.toString());
                }
                while (colors.size() < lines.size()) {
                    colors.add(own == null ? 0xFFFFFFFF : 0xFF000000 | own);
                }
            }
            int boxWidth = lines.stream().mapToInt(font::width).max().orElse(0);
            int x = Math.max(4, Math.min(tooltipX, width - boxWidth - 4));
            offsetX = 0;
            offsetY = 0;
            fill(x - 3, tooltipY - 3, x + boxWidth + 3, tooltipY + lines.size() * font.lineHeight + 3, 0xF0100010);
            for (int i = 0; i < lines.size(); i++) {
                g.setColor(new Color(colors.get(i), true));
                g.drawString(lines.get(i), x, tooltipY + 7 + i * font.lineHeight);
            }
        }
        g.dispose();
        return image;
    }
}
