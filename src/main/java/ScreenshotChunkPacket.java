/*
 * Carries one chunk of a screenshot's bytes, with its index and the total chunk count. Decoding
 * reads the two ints and then takes every remaining byte as the chunk. The handler passes the
 * chunk to the shared ScreenshotReceiver, or to a fresh one when none exists.
 */
import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ScreenshotChunkPacket
{
    private ByteBuf data;


    //Position of this chunk within the whole screenshot:
    private int index;
    private int total;

    public ScreenshotChunkPacket(ByteBuf imageData, int chunkIndex, int chunkTotal)
    {
        index = chunkIndex;
        total = chunkTotal;
        data = imageData;
    }

    //Reading
    public ScreenshotChunkPacket(PacketBuffer buffer)
    {
        // These reads must keep the same order as the writes in encode: index, then total, then
        // data.
        index = buffer.readInt();
        total = buffer.readInt();
        // Everything after the two 4-byte ints is this chunk, so a packet holds exactly one chunk.
        data = buffer.readBytes(buffer.readableBytes());
    }


    //Writing
    public static void encode(ScreenshotChunkPacket packet, PacketBuffer buffer)
    {
        buffer.writeInt(packet.index);
        buffer.writeInt(packet.total);
        buffer.writeBytes(packet.data);
    }


    //Handling
    public static void handle(ScreenshotChunkPacket packet, Supplier<NetworkEvent.Context> contextSupplier)
    {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(()->
        {
            // The work runs later on the queue, so this check happens when the chunk is handled,
            // not when it arrives.
            if(ScreenshotReceiver.instance != null)
                ScreenshotReceiver.instance.receive(packet.data, packet.total, packet.index);
            else
                new ScreenshotReceiver().receive(packet.data, packet.total, packet.index);

        });
        context.setPacketHandled(true);

    }
}
