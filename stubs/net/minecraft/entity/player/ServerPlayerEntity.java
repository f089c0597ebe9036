package net.minecraft.entity.player;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

/** Stand-in: a player on the server, with a client of their own; they stand for their connection too. */
public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer server;
    public final Minecraft client = new Minecraft(this);
    public final ServerPlayerEntity field_71135_a = this;
    public final ServerPlayerEntity field_147371_a = this;

    public ServerPlayerEntity(MinecraftServer server, String name, boolean op) {
        super(name, op);
        this.server = server;
    }

    /** Disconnects the player. */
    public void func_194028_b(ITextComponent reason) {
        // A kick here only takes the player off the list and prints the reason; no logout event is
        // posted.
        if (server.players.remove(this)) {
            System.out.println(name + " was kicked: " + reason.getString());
        }
    }

    /** Runs a command as this player; returns its printed failure, or null. */
    public String command(String line) {
        try {
            server.dispatcher.execute(line, new CommandSource(this));
            return null;
        } catch (CommandSyntaxException e) {
            System.out.println(name + " ran /" + line + ": " + e.getMessage());
            return e.getMessage();
        }
    }
}
