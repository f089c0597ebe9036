package net.minecraft.entity.player;

import java.util.UUID;

/** Stand-in: a player: a name, an id and whether they are an op. */
public class PlayerEntity {
    public final String name;
    public final boolean op;
    private final UUID id = UUID.randomUUID();

    public PlayerEntity(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public UUID func_110124_au() {
        return id;
    }
}
