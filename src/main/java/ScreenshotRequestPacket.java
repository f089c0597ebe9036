/*
 * Server-to-client request for a screenshot that carries only a channel number. The client handles
 * it by capturing its window as a PNG and cutting the bytes into chunks of at most 30000. Each
 * chunk goes back in a ChannelMessagePacket with its index, the chunk count and the same channel,
 * so the answer can be matched to the request that opened that channel.
 */
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ScreenShotHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class ScreenshotRequestPacket {
    // A client-to-server packet is capped at 32 KiB
    private static final int chunkSize = 30000;
    /**
     * The channel number of the ScreenshotRequest that sent this packet, echoed in every chunk of
     * the answer.
     */
    private int channel;

    public ScreenshotRequestPacket(int channel) {
        this.channel = channel;
    }

    /**
     * Decoding constructor; it reads exactly the one int that encode writes, so the two must
     * change together.
     */
    public ScreenshotRequestPacket(PacketBuffer buf) {
        channel = buf.readInt();
    }

    public static void encode(ScreenshotRequestPacket packet, PacketBuffer buf) {
        buf.writeInt(packet.channel);
    }

    // Captures the screen and sends it to the server as PNG, in chunks
    public static void handle(ScreenshotRequestPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The capture runs through enqueueWork, on the client's main thread rather than the
        // network thread, after handle has returned.
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            MainWindow w = mc.func_228018_at_();
            try (NativeImage image = ScreenShotHelper.func_198052_a(w.func_198109_k(), w.func_198091_l(), mc.func_147110_a())) {
                // The image is saved to a temporary file and read back to get its PNG bytes, then
                // the file is deleted.
                Path file = Files.createTempFile("screenshot", ".png");
                image.func_209270_a(file);
                byte[] png = Files.readAllBytes(file);
                Files.delete(file);
                // Ceiling division: a 65000-byte PNG gives (65000 + 29999) / 30000 = 3 chunks of
                // 30000, 30000 and 5000 bytes; an empty array gives 0 and nothing is sent.
                int total = (png.length + chunkSize - 1) / chunkSize;
                for (int i = 0; i < total; i++) {
                    int start = i * chunkSize;
                    // Each chunk wraps a slice of the array without copying it, and the last slice
                    // is only as long as what remains after start.
                    NetworkHandler.sendToServer(new ChannelMessagePacket(Unpooled.wrappedBuffer(png, start, Math.min(chunkSize, png.length - start)), i, total, packet.channel));
                }
            } catch (IOException e) {
                // Every IOException comes from the file steps, which finish before the first send,
                // so on failure no chunk at all is sent.
                e.printStackTrace();
            }
        });
        // The packet is marked handled at once, while the queued capture runs later.
        context.setPacketHandled(true);
    }
}
