// Stand-in for Minecraft 26.1's integrated MinecraftServer: one level, one player, the commands, and
// a log of what it printed.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Level overworld = new Level();
    private final Commands commands = new Commands();
    public final ServerPlayer player = new ServerPlayer(this);
    public final List<String> log = new ArrayList<>();

    public Level overworld() {
        return overworld;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null);
    }

    /**
     * Runs the task at once on the caller's thread; Minecraft queues tasks from other threads for
     * the server thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        overworld.tick();
    }

    public void say(String line) {
        System.out.println(line);
        log.add(line);
    }
}
