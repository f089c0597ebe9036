/*
 * An empty request that asks the receiver to report the size of ./mods/CoreAntiCheat.jar, resolved
 * against the working directory. If that file exists, the handler replies to the server with a
 * JarSizePacket holding its length. If it does not, no reply is sent.
 */
import java.io.File;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class JarSizeCheckPacket {
    public JarSizeCheckPacket() {
    }

    public JarSizeCheckPacket(PacketBuffer buf) {
    }

    public static void encode(JarSizeCheckPacket packet, PacketBuffer buf) {

    }

    public static void handle(JarSizeCheckPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            File file = new File("./mods/CoreAntiCheat.jar");
            if (file.getAbsoluteFile().exists()) {
                // The long file length is narrowed to int to fit the reply's single int field.
                NetworkHandler.sendToServer(new JarSizePacket((int) file.getAbsoluteFile().length()));
            }
        });
        context.setPacketHandled(true);
    }
}
