package net.minecraftforge.fml.event.server;

/** Stand-in: Forge's event fired once the server has started. */
public class FMLServerStartedEvent {
}
