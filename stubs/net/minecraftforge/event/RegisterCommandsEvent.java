package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;

/** Stand-in: Forge's event to add commands. */
public class RegisterCommandsEvent {
    private final CommandDispatcher<CommandSource> dispatcher;

    public RegisterCommandsEvent(CommandDispatcher<CommandSource> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<CommandSource> getDispatcher() {
        return dispatcher;
    }
}
