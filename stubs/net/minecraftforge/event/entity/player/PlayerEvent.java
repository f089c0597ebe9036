package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

/** Stand-in: Forge's player events. */
public class PlayerEvent {
    private final PlayerEntity player;

    public PlayerEvent(PlayerEntity player) {
        this.player = player;
    }

    public PlayerEntity getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(PlayerEntity player) {
            super(player);
        }
    }
}
