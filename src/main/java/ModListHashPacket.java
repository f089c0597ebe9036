/*
 * An empty request that makes the receiver fingerprint its loaded mod list and send the result to
 * the server as a ModListPacket. For each mod other than forge and minecraft, the handler hashes a
 * string built from the mod id, namespace and jar file size with SHA-256 and Base64-encodes the
 * digest. The strings are written in getMods order, each through DataOutputStream.writeUTF, into
 * one byte array that becomes the reply's payload.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.function.Supplier;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.fml.network.NetworkEvent;

public class ModListHashPacket {

    public ModListHashPacket() {
    }

    public ModListHashPacket(PacketBuffer buf) {
    }

    public static void encode(ModListHashPacket packet, PacketBuffer buf) {

    }

    public static void handle(ModListHashPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ArrayList<String> list = new ArrayList<>();
            // Hash of mod id, namespace and file size for every mod except forge and minecraft
            for (ModInfo modInfo : FMLLoader.getLoadingModList().getMods()) {
                try {
                    // The id is lowercased before comparing, so "Forge" or "MINECRAFT" are skipped
                    // too.
                    if (!modInfo.getModId().toLowerCase().equals("forge") && !modInfo.getModId().toLowerCase().equals("minecraft")) {
                        // The parts are joined with no separator and the length is in decimal. For
                        // example, id "abc", namespace "abc" and a 1024-byte file hash the string
                        // "abcabc1024".
                        list.add(DatatypeConverter.printBase64Binary(MessageDigest.getInstance("SHA-256").digest((modInfo.getModId() + modInfo.getNamespace() + modInfo.getOwningFile().getFile().getFilePath().toFile().length()).getBytes(StandardCharsets.UTF_8))));
                    }
                } catch (NoSuchAlgorithmException e) {
                    // If SHA-256 is unavailable, that mod is left out of the list and only a stack
                    // trace is printed.
                    e.printStackTrace();
                }
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream daos = new DataOutputStream(baos);
            for (String string : list) {
                try {
                    // writeUTF prefixes each string with a two-byte length, so the receiver can
                    // split the strings back out in order.
                    daos.writeUTF(string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // With no mods left after filtering, this is a zero-length array and it is still sent.
            byte[] data = baos.toByteArray();

            NetworkHandler.sendToServer(new ModListPacket(data));
        });
        context.setPacketHandled(true);
    }
}
