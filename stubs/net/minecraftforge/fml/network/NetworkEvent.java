package net.minecraftforge.fml.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Stand-in: Forge's network event. */
public class NetworkEvent {
    /** A client, or the server with the sender. */
    public static class Context {
        private final Minecraft client;
        private final ServerPlayerEntity sender;

        public Context(Minecraft client, ServerPlayerEntity sender) {
            this.client = client;
            this.sender = sender;
        }

        /** On a client the work runs at once; on the server, at its next tick. */
        public void enqueueWork(Runnable work) {
            if (client != null) {
                work.run();
            } else {
                ServerLifecycleHooks.getCurrentServer().execute(work);
            }
        }

        /**
         * Does nothing here; in Forge it marks the packet as handled.
         */
        public void setPacketHandled(boolean handled) {
        }

        public ServerPlayerEntity getSender() {
            return sender;
        }
    }
}
