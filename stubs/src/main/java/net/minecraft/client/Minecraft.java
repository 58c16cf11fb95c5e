// Stand-in for Minecraft 26.1's Minecraft: the client of one integrated single-player game, with its
// screen, key mappings, mouse and frames, sharing its player with the integrated server.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Items;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    public static final int WIDTH = 400;
    public static final int HEIGHT = 260;
    public static final int SCALE = 2;
    private static Minecraft instance;

    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public Player player;
    private MinecraftServer server;
    private int mouseX;
    private int mouseY;

    public static Minecraft getInstance() {
        return instance;
    }

    /** Starts the game once per JVM: the items, the mods' entrypoints with this game directory, the server. */
    public static synchronized Minecraft start(Path gameDir) throws Exception {
        if (instance == null) {
            Objects.requireNonNull(Items.AIR);
            instance = new Minecraft();
            FabricLoader.getInstance().launch(gameDir);
            instance.server = new MinecraftServer();
            instance.player = instance.server.player;
        }
        return instance;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    /** Shows a screen; closing the screen (null) also closes the open menu. */
    public void setScreenAndShow(Screen screen) {
        if (screen == null) {
            player.containerMenu = player.inventoryMenu;
        }
        gui.setScreen(screen);
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    public void openMenu(AbstractContainerMenu menu, Component title) {
        player.containerMenu = menu;
        setScreenAndShow(new ContainerScreen(menu, player.getInventory(), title));
    }

    public void tick() {
        server.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    /** A key goes to the open screen; without one, E opens the inventory and other keys click their mappings. */
    public void keyPress(int key) {
        KeyEvent event = new KeyEvent(key, 0, 0);
        if (gui.screen() != null) {
            gui.screen().keyPressed(event);
        } else if (key == GLFW.GLFW_KEY_E) {
            setScreenAndShow(new InventoryScreen(player));
        } else {
            keyMappings.stream().filter(mapping -> mapping.matches(event)).forEach(KeyMapping::click);
        }
    }

    public void mouseMove(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    public void click(int x, int y) {
        mouseMove(x, y);
        if (gui.screen() != null) {
            gui.screen().mouseClicked(x, y);
        }
    }

    /** Draws one frame of the screen shown; {@code finish} on the result gives the picture. */
    public GuiGraphicsExtractor frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(WIDTH, HEIGHT, SCALE);
        if (gui.screen() != null) {
            gui.screen().extractRenderState(graphics, mouseX, mouseY, 0);
        }
        return graphics;
    }
}
