package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in: brigadier's literal and argument builders. */
public class ArgumentBuilder<S> {
    final String name;
    /** How the node reads its word; null for a literal, which matches its name. */
    final ArgumentType<?> type;
    final List<ArgumentBuilder<S>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
