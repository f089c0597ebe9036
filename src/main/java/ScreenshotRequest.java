/*
 * Relays one screenshot from a target player to the player who asked for it. send takes a fresh
 * channel number, records the request under it in ChannelRegistry and sends the target's client a
 * request for that channel. receive is then called once per incoming chunk and forwards it to the
 * sender. The channel is closed once the number of chunks seen reaches the total they announce, so
 * send must come before any receive.
 */
import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ScreenshotRequest {
    /**
     * Shared by all requests, so numbers are unique within a run until the int wraps around.
     */
    private static int nextChannel = 0;
    private final ServerPlayerEntity target;
    private final PlayerEntity sender;
    private int channel;
    /**
     * Counts chunks forwarded, not distinct indexes.
     */
    private int received = 0;

    public ScreenshotRequest(ServerPlayerEntity target, PlayerEntity sender) {
        this.target = target;
        this.sender = sender;
    }

    // Opens a channel for the answer and asks the target's client for its screen
    public void send() {
        channel = nextChannel++;
        ChannelRegistry.channels.put(channel, this);
        NetworkHandler.sendToPlayer(new ScreenshotRequestPacket(channel), target);
    }

    // Passes each chunk of the target's screen on to the sender; the last one closes the channel
    public void receive(ByteBuf data, int index, int total) {
        // The cast means the sender must be a server-side player.
        NetworkHandler.sendToPlayer(new ScreenshotChunkPacket(data, index, total), (ServerPlayerEntity) sender);
        // A repeated chunk also counts toward total, and a total of 0 or 1 closes the channel on
        // the first chunk.
        if (++received >= total) {
            ChannelRegistry.channels.remove(channel);
        }
    }
}
