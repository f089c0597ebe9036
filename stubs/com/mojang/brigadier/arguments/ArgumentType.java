package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in: brigadier's argument type: reads one word of a command. */
public interface ArgumentType<T> {
    /**
     * Brigadier's version reads from a StringReader, not a ready-split word.
     */
    T parse(String word) throws CommandSyntaxException;
}
