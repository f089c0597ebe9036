import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ModCheckPacket {
    private boolean enabled = true;

    public ModCheckPacket(final boolean enabled) {
        this.enabled = enabled;
    }

    public ModCheckPacket(PacketBuffer buffer) {
        enabled = buffer.readBoolean();
    }

    public static void encode(ModCheckPacket msg, PacketBuffer buf) {
        buf.writeBoolean(msg.enabled);
    }

    public static void handle(ModCheckPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            if (!msg.enabled) {
                RequestTracker.pendingRequests.remove(ctx.get().getSender().func_110124_au());
            }
        });

        context.setPacketHandled(true);
    }
}
