/*
 * Builds the brigadier command tree under "tidyinv" and routes each subcommand to a helper or to
 * ProfileManager. Every executor returns 1 on success, or sends a failure message and returns 0.
 * Sort, preset and container subcommands only work for a ServerPlayer source, and the preset and
 * container subcommands also require the player's open menu to pass
 * InventoryHelper.isSortableContainer. Profile switch and next both change the active profile and
 * then call applyActive, which copies its mode into the shared config; the bare "sort" subcommand
 * reads that mode at run time.
 */
package com.elvenex.tidyinv.command;

import com.elvenex.tidyinv.config.ProfileManager;
import com.elvenex.tidyinv.config.SortProfile;
import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.sort.ChestPreset;
import com.elvenex.tidyinv.sort.ContainerActions;
import com.elvenex.tidyinv.sort.InventorySorter;
import com.elvenex.tidyinv.sort.SortMode;
import com.elvenex.tidyinv.util.InventoryHelper;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Locale;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Holds only static command code, so the private constructor blocks instantiation.
 */
public final class TidyInvCommand
{
    private TidyInvCommand() {}

    /**
     * Called from the command registration event, so the whole tree is rebuilt on every dispatcher
     * that event supplies.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        dispatcher.register(Commands.literal("tidyinv")
                .then(Commands.literal("sort")
                        .executes(ctx -> executeSort(ctx.getSource(), TidyInvConfig.get().defaultSortMode))
                        .then(Commands.argument("mode", StringArgumentType.word())
                                .executes(ctx ->
                                {
                                    // Upper-casing with Locale.ROOT lets input such as "name"
                                    // match the constant NAME regardless of the server's default
                                    // locale.
                                    String modeStr = StringArgumentType.getString(ctx, "mode").toUpperCase(Locale.ROOT);
                                    try
                                    {
                                        // valueOf throws IllegalArgumentException for any name
                                        // with no matching constant; the catch turns that into a
                                        // chat failure instead of a command error.
                                        SortMode mode = SortMode.valueOf(modeStr);
                                        return executeSort(ctx.getSource(), mode);
                                    }
                                    catch (IllegalArgumentException e)
                                    {
                                        ctx.getSource().sendFailure(Component.literal("Invalid mode: " + modeStr));
                                        return 0;
                                    }
                                })
                        )
                )
                .then(Commands.literal("profile")
                        .then(Commands.literal("list")
                                .executes(ctx ->
                                {
                                    StringBuilder sb = new StringBuilder("Profiles: ");
                                    // Lists profiles in stored order, each as its name followed by
                                    // its sort mode in parentheses.
                                    for (SortProfile p : ProfileManager.getProfiles())
                                        sb.append(p.name).append(" (").append(p.sortMode).append(") ");
                                    ctx.getSource().sendSuccess(() -> Component.literal(sb.toString()), false);
                                    return 1;
                                })
                        )
                        .then(Commands.literal("switch")
                                .then(Commands.argument("name", StringArgumentType.word())
                                        .executes(ctx ->
                                        {
                                            String name = StringArgumentType.getString(ctx, "name");
                                            // Matching is case-insensitive; null means no profile
                                            // had that name, and the active index is left
                                            // unchanged.
                                            SortProfile p = ProfileManager.switchTo(name);
                                            if (p == null)
                                            {
                                                ctx.getSource().sendFailure(Component.literal("Profile not found: " + name));
                                                return 0;
                                            }
                                            // Without this call the active profile would change
                                            // but bare "sort" would keep using the previous
                                            // default mode.
                                            ProfileManager.applyActive();
                                            ctx.getSource().sendSuccess(() -> Component.translatable("tidyinv.profile.switched", p.name), false);
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("next")
                                .executes(ctx ->
                                {
                                    // Advances to the next profile and wraps back to the first
                                    // after the last one.
                                    SortProfile p = ProfileManager.cycleNext();
                                    ProfileManager.applyActive();
                                    ctx.getSource().sendSuccess(() -> Component.translatable("tidyinv.profile.switched", p.name), false);
                                    return 1;
                                })
                        )
                        .then(Commands.literal("current")
                                .executes(ctx ->
                                {
                                    ctx.getSource().sendSuccess(() -> Component.literal("Current profile: " + ProfileManager.getActiveName()), false);
                                    return 1;
                                })
                        )
                )
                .then(Commands.literal("deposit")
                        .executes(ctx -> executeContainerOp(ctx.getSource(), "deposit"))
                )
                .then(Commands.literal("restock")
                        .executes(ctx -> executeContainerOp(ctx.getSource(), "restock"))
                )
                .then(Commands.literal("dump")
                        .executes(ctx -> executeContainerOp(ctx.getSource(), "dump"))
                )
                .then(Commands.literal("take")
                        .executes(ctx -> executeContainerOp(ctx.getSource(), "take"))
                )
                .then(Commands.literal("preset")
                        .then(Commands.argument("name", StringArgumentType.word())
                                .executes(ctx -> executePreset(ctx.getSource(), StringArgumentType.getString(ctx, "name")))
                        )
                )
        );
    }

    /**
     * Sorts the whole player inventory with the given mode; the success message builds a
     * translation key from the mode id, such as "tidyinv.sort." followed by that id.
     */
    private static int executeSort(CommandSourceStack source, SortMode mode)
    {
        if (source.getEntity() instanceof ServerPlayer player)
        {
            InventorySorter.sortPlayerInventory(player.getInventory(), mode, Set.of());
            source.sendSuccess(() -> Component.translatable("tidyinv.message.sorted", Component.translatable("tidyinv.sort." + mode.getId())), false);
            return 1;
        }
        source.sendFailure(Component.literal("Must be run as a player"));
        return 0;
    }

    /**
     * The preset name is checked before the open container, so an invalid name is reported even
     * when no chest is open.
     */
    private static int executePreset(CommandSourceStack source, String presetName)
    {
        if (source.getEntity() instanceof ServerPlayer player)
        {
            ChestPreset preset = ChestPreset.fromId(presetName);
            if (preset == null)
            {
                source.sendFailure(Component.literal("Invalid preset. Use: food, tools, building, combat, storage"));
                return 0;
            }
            if (!InventoryHelper.isSortableContainer(player.containerMenu))
            {
                source.sendFailure(Component.literal("No container open. Open a chest first."));
                return 0;
            }
            // Sorting acts on the menu the player currently has open, not on any block position.
            InventorySorter.sortContainerWithPreset(player.containerMenu, preset);
            source.sendSuccess(() -> Component.literal("Sorted with preset: " + preset.getId()), false);
            return 1;
        }
        source.sendFailure(Component.literal("Must be run as a player"));
        return 0;
    }

    /**
     * The op string always comes from one of the four literals registered above, so the switch
     * needs no default branch.
     */
    private static int executeContainerOp(CommandSourceStack source, String op)
    {
        if (source.getEntity() instanceof ServerPlayer player)
        {
            if (!InventoryHelper.isSortableContainer(player.containerMenu))
            {
                source.sendFailure(Component.literal("No container open"));
                return 0;
            }
            // Each action receives the open menu and the player inventory, with an empty set as
            // its third argument.
            switch (op)
            {
                case "deposit" -> ContainerActions.deposit(player.containerMenu, player.getInventory(), Set.of());
                case "restock" -> ContainerActions.restock(player.containerMenu, player.getInventory(), Set.of());
                case "dump" -> ContainerActions.dumpAll(player.containerMenu, player.getInventory(), Set.of());
                case "take" -> ContainerActions.takeAll(player.containerMenu, player.getInventory(), Set.of());
            }
            return 1;
        }
        source.sendFailure(Component.literal("Must be run as a player"));
        return 0;
    }
}
