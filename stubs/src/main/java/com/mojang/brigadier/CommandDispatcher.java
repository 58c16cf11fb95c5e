// Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes, parsed word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> root = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        root.add(command);
    }

    public int execute(String input, S source) {
        List<ArgumentBuilder<S, ?>> nodes = root;
        Command<S> command = null;
        Map<String, Object> arguments = new HashMap<>();
        // Input is split on runs of spaces, unlike Brigadier, whose argument types read from a
        // StringReader, so each argument here is one word.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                if (node.parse(word, arguments)) {
                    next = node;
                    break;
                }
            }
            if (next == null) {
                // Brigadier reports this as a CommandSyntaxException instead.
                throw new IllegalArgumentException("Unknown or incomplete command: " + input);
            }
            nodes = next.getArguments();
            command = next.getCommand();
        }
        if (command == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source, arguments));
    }
}
