package net.minecraftforge.fml.network;

/** Stand-in: Forge's packet directions. */
public enum NetworkDirection {
    /**
     * Only this direction here; Forge also has PLAY_TO_SERVER and the login directions.
     */
    PLAY_TO_CLIENT
}
