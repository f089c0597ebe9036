package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

/** Stand-in: Forge's hooks that know the running server. */
public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
