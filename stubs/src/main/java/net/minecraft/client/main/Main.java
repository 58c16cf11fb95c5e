// Stand-in for Minecraft 26.1's client Main: starts the game in the working directory, then plays the
// actions read from standard input, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

/**
 * Ignores its command-line arguments, which Minecraft's client Main parses as launch options. Each
 * scripted action is echoed before it runs, and a RuntimeException from an action prints its
 * message while the script goes on.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Minecraft.start(Path.of("").toAbsolutePath());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                run(minecraft, line.split(" +"), line);
            } catch (RuntimeException e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    private static void run(Minecraft minecraft, String[] words, String line) throws IOException {
        MinecraftServer server = minecraft.getSingleplayerServer();
        Inventory inventory = server.player.getInventory();
        switch (words[0]) {
            case "console" -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.substring(7).trim());
            case "give" -> inventory.setItem(Integer.parseInt(words[1]), stack(words));
            case "put" -> containerSlots(server.player.containerMenu).get(Integer.parseInt(words[1])).set(stack(words));
            case "open" -> minecraft.openMenu(menu(words[1], inventory), Component.literal(words[1]));
            case "key" -> {
                minecraft.keyPress(key(words[1]));
                minecraft.tick();
            }
            case "bind" -> minecraft.keyMappings.stream().filter(m -> m.getName().equals(words[1])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No key mapping " + words[1])).setKey(key(words[2]));
            case "mouse" -> minecraft.mouseMove(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "click" -> minecraft.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    minecraft.tick();
                }
            }
            case "show" -> {
                show("inventory", inventory.getContainerSize(), inventory::getItem);
                List<Slot> slots = containerSlots(server.player.containerMenu);
                if (!slots.isEmpty()) {
                    show("container", slots.size(), i -> slots.get(i).getItem());
                }
            }
            case "shot" -> ImageIO.write(minecraft.frame().finish(minecraft.font), "png", new File(words[1]));
            default -> {
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("Unknown action: " + line);
                }
                server.getCommands().performPrefixedCommand(server.player.createCommandSourceStack(), line);
            }
        }
    }

    private static ItemStack stack(String[] words) {
        Identifier id = Identifier.parse(words[2]);
        if (!BuiltInRegistries.ITEM.getKey(BuiltInRegistries.ITEM.getValue(id)).equals(id)) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return new ItemStack(BuiltInRegistries.ITEM.getValue(id), words.length > 3 ? Integer.parseInt(words[3]) : 1);
    }

    private static List<Slot> containerSlots(AbstractContainerMenu menu) {
        return menu.slots.subList(0, menu.slots.size() - 36);
    }

    private static AbstractContainerMenu menu(String kind, Inventory inventory) {
        return switch (kind) {
            case "chest" -> new ChestMenu(inventory, new SimpleContainer(27), 3);
            case "chest6" -> new ChestMenu(inventory, new SimpleContainer(54), 6);
            case "shulker" -> new ShulkerBoxMenu(inventory, new SimpleContainer(27));
            case "dispenser" -> new DispenserMenu(inventory, new SimpleContainer(9));
            case "hopper" -> new HopperMenu(inventory, new SimpleContainer(5));
            default -> throw new IllegalArgumentException("Unknown container " + kind);
        };
    }

    private static int key(String name) {
        if (name.equals("ESCAPE")) {
            return GLFW.GLFW_KEY_ESCAPE;
        }
        if (name.length() != 1 || !Character.isLetterOrDigit(name.charAt(0))) {
            throw new IllegalArgumentException("Unknown key " + name);
        }
        return Character.toUpperCase(name.charAt(0));
    }

    private static void show(String name, int size, java.util.function.IntFunction<ItemStack> items) {
        System.out.println("[" + name + "]");
        for (int row = 0; row < size; row += 9) {
            StringBuilder line = new StringBuilder(String.format("  %2d-%2d:", row, Math.min(size, row + 9) - 1));
            for (int i = row; i < Math.min(size, row + 9); i++) {
                ItemStack stack = items.apply(i);
                line.append(' ').append(stack.isEmpty() ? "-" : BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()
                        + (stack.getCount() > 1 ? "x" + stack.getCount() : ""));
            }
            System.out.println(line);
        }
    }
}
