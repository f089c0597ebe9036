package net.minecraft.command;

import net.minecraft.entity.player.PlayerEntity;

/** Stand-in: who runs a command: a player. */
public class CommandSource {
    private final PlayerEntity entity;

    public CommandSource(PlayerEntity entity) {
        this.entity = entity;
    }

    public PlayerEntity func_197022_f() {
        return entity;
    }
}
