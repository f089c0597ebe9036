package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: brigadier's dispatcher: a tree of commands, walked a word at a time. */
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                // Takes the first permitted child in order, with an argument node matching any
                // word; brigadier instead tries matching literals before arguments.
                if (child.requirement.test(source) && (child.type != null || child.name.equals(word))) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown command");
            }
            if (next.type != null) {
                arguments.put(next.name, next.type.parse(word));
            }
            node = next;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown command");
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
