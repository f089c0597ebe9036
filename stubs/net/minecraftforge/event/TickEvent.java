package net.minecraftforge.event;

/** Stand-in: Forge's tick events. */
public class TickEvent {
    /**
     * No phase field here; Forge fires this twice a tick, with phase START and END.
     */
    public static class ServerTickEvent extends TickEvent {
    }
}
