import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ModCheckPacket {
    private boolean cheatFound = true;

    public ModCheckPacket(final boolean cheatFound) {
        this.cheatFound = cheatFound;
    }

    public ModCheckPacket(PacketBuffer buffer) {
        cheatFound = buffer.readBoolean();
    }

    public static void encode(ModCheckPacket msg, PacketBuffer buf) {
        buf.writeBoolean(msg.cheatFound);
    }

    public static void handle(ModCheckPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            if (!msg.cheatFound) {
                RequestTracker.pendingRequests.remove(ctx.get().getSender().func_110124_au());
            }
        });

        context.setPacketHandled(true);
    }
}
