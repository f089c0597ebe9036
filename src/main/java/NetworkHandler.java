/*
 * Sets up one Forge SimpleChannel named "coreanticheat:main", registers the packet classes on it,
 * and offers static helpers that send a message to one player, to every connected player, or to
 * the server. registerMessages has to run before any send, because the channel can only encode
 * message classes it has registered.
 */
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkHandler {


    /**
     * Both sides accept only this exact string, so a peer whose channel reports any other version
     * is rejected at handshake.
     */
    private static final String protocolVersion = "1";
    private static final SimpleChannel channel = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("coreanticheat", "main"))
            .clientAcceptedVersions(protocolVersion::equals)
            .serverAcceptedVersions(protocolVersion::equals)
            .networkProtocolVersion(() -> protocolVersion)
            .simpleChannel();


    /**
     * Counter that registerMessages reads and advances. After one call it holds 9, and a further
     * call would continue from 9.
     */
    public static int nextId = 0;


    /**
     * Order fixes the ids (ScreenshotRequestPacket 0 through JarSizeCheckPacket 8). Client and server must
     * register identically, and inserting a line shifts every later id.
     */
    public static void registerMessages() {
        channel.registerMessage(nextId++, ScreenshotRequestPacket.class, ScreenshotRequestPacket::encode, ScreenshotRequestPacket::new, ScreenshotRequestPacket::handle);
        channel.registerMessage(nextId++, ChannelMessagePacket.class, ChannelMessagePacket::encode, ChannelMessagePacket::new, ChannelMessagePacket::handle);
        channel.registerMessage(nextId++, ScreenshotChunkPacket.class, ScreenshotChunkPacket::encode, ScreenshotChunkPacket::new, ScreenshotChunkPacket::handle);
        channel.registerMessage(nextId++, ModListHashPacket.class, ModListHashPacket::encode, ModListHashPacket::new, ModListHashPacket::handle);
        channel.registerMessage(nextId++, ModListPacket.class, ModListPacket::encode, ModListPacket::new, ModListPacket::handle);
        channel.registerMessage(nextId++, CheatScanner.class, CheatScanner::encode, CheatScanner::new, CheatScanner::handle);
        channel.registerMessage(nextId++, ModCheckPacket.class, ModCheckPacket::encode, ModCheckPacket::new, ModCheckPacket::handle);

        channel.registerMessage(nextId++, JarSizePacket.class, JarSizePacket::encode, JarSizePacket::new, JarSizePacket::handle);
        channel.registerMessage(nextId++, JarSizeCheckPacket.class, JarSizeCheckPacket::encode, JarSizeCheckPacket::new, JarSizeCheckPacket::handle);
    }

    public static void sendToPlayer(Object msg, ServerPlayerEntity player) {
        // sendTo with PLAY_TO_CLIENT targets this single connection, so only this player receives
        // msg.
        channel.sendTo(msg, player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void sendToAll(Object msg) {
        // The ALL distributor delivers msg to every player connected to the server.
        channel.send(PacketDistributor.ALL.noArg(), msg);
    }

    public static void sendToServer(Object msg) {
        // Only meaningful on the client side, which has a server connection to send through.
        channel.sendToServer(msg);
    }
}
