/*
 * Carries a single int jar size from client to server. The handler compares it with
 * AntiCheatConfig.jarSize and clears the sender's entry from LoginChecker.lastSeen, keyed by the
 * sender's func_110124_au() value.
 */
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class JarSizePacket {
    private int jarSize = 0;

    public JarSizePacket(int jarSize) {
        this.jarSize = jarSize;
    }

    public JarSizePacket(PacketBuffer buf) {
        // Reads back the one int that encode writes.
        jarSize = buf.readInt();
    }

    public static void encode(JarSizePacket packet, PacketBuffer buf) {
        buf.writeInt(packet.jarSize);
    }

    public static void handle(JarSizePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // A matching jar size clears the sender from the pending check list
            if (packet.jarSize == AntiCheatConfig.jarSize) {
                // On a mismatch nothing happens here, so the sender's entry stays in lastSeen.
                LoginChecker.lastSeen.remove(contextSupplier.get().getSender().func_110124_au());
            }
        });
        context.setPacketHandled(true);
    }
}
