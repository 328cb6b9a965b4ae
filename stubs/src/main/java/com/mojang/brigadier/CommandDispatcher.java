// Stand-in for Brigadier's CommandDispatcher: a tree of commands, matched word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Runs the command that the input names and returns its result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        // Splitting on single spaces and taking the first child that matches differs from
        // Brigadier, which parses with a reader, checks requirements and weighs every fitting
        // child.
        for (String word : input.split(" ", -1)) {
            node = candidates.stream().filter(child -> child.matches(word, arguments)).findFirst().orElse(null);
            if (node == null) {
                break;
            }
            candidates = node.children();
        }
        if (node == null || node.command() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: /" + input);
        }
        return node.command().run(new CommandContext<>(source, arguments));
    }
}
