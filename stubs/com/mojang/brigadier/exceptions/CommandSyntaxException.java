package com.mojang.brigadier.exceptions;

/** Stand-in: brigadier's failure of a command. */
public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's exception takes a type and message, not a string.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
