/*
 * Carries one numbered chunk of bytes for a numbered channel, with the chunk index and the total
 * chunk count. The decoding constructor reads the same three ints in the order encode writes them
 * and then takes the rest as data. On receipt the handler passes the chunk to the channel
 * registered under that number.
 */
import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ChannelMessagePacket {
    private ByteBuf data;
    private int index;
    private int total;
    private int channel;

    public ChannelMessagePacket(ByteBuf data, int index, int total, int channel) {

        this.index = index;
        this.total = total;
        this.channel = channel;
        this.data = data;
    }

    public ChannelMessagePacket(PacketBuffer buf) {
        index = buf.readInt();
        total = buf.readInt();
        channel = buf.readInt();

        // The payload has no length prefix and is simply everything after the three ints, so
        // encode must write it last.
        data = buf.readBytes(buf.readableBytes());
    }

    public static void encode(ChannelMessagePacket packet, PacketBuffer buf) {
        buf.writeInt(packet.index);
        buf.writeInt(packet.total);
        buf.writeInt(packet.channel);
        buf.writeBytes(packet.data);
    }

    public static void handle(ChannelMessagePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // Runs on the queued work thread and looks the channel up by its number in
            // ChannelRegistry.channels.
            ChannelRegistry.channels.get(packet.channel).receive(packet.data, packet.index, packet.total);
        });
        context.setPacketHandled(true);
    }
}
