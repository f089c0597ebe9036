import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ChannelMessagePacket {
    private ByteBuf data;
    private int playerId;
    private int value;
    private int channel;

    public ChannelMessagePacket(ByteBuf data, int playerId, int value, int channel) {

        this.playerId = playerId;
        this.value = value;
        this.channel = channel;
        this.data = data;
    }

    public ChannelMessagePacket(PacketBuffer buf) {
        playerId = buf.readInt();
        value = buf.readInt();
        channel = buf.readInt();

        data = buf.readBytes(buf.readableBytes());
    }

    public static void encode(ChannelMessagePacket packet, PacketBuffer buf) {
        buf.writeInt(packet.playerId);
        buf.writeInt(packet.value);
        buf.writeInt(packet.channel);
        buf.writeBytes(packet.data);
    }

    public static void handle(ChannelMessagePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ChannelRegistry.channels.get(packet.channel).receive(packet.data, packet.playerId, packet.value);
        });
        context.setPacketHandled(true);
    }
}
