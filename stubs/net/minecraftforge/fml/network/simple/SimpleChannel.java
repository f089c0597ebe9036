package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Stand-in: Forge's channel: a message is encoded with its id, decoded and handled where it arrives. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, Object[]> messages = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        ids.put(type, id);
        messages.put(id, new Object[] {encoder, decoder, handler});
    }

    /** The player stands for their connection here. */
    public void sendTo(Object msg, ServerPlayerEntity player, NetworkDirection direction) {
        player.client.run(() -> deliver(msg, new NetworkEvent.Context(player.client, null)));
    }

    public void send(PacketDistributor target, Object msg) {
        for (ServerPlayerEntity player : ServerLifecycleHooks.getCurrentServer().players) {
            sendTo(msg, player, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    // Delivered within this call on the caller's thread, whereas Forge sends it over the
    // connection for the server to handle later.
    public void sendToServer(Object msg) {
        deliver(msg, new NetworkEvent.Context(null, Minecraft.func_71410_x().player));
    }

    private void deliver(Object msg, NetworkEvent.Context context) {
        int id = ids.get(msg.getClass());
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeByte(id);
        ((BiConsumer) messages.get(id)[0]).accept(msg, buffer);
        Object[] message = messages.get((int) buffer.readByte());
        Object decoded = ((Function) message[1]).apply(buffer);
        ((BiConsumer) message[2]).accept(decoded, (Supplier<NetworkEvent.Context>) () -> context);
    }
}
