/*
 * Prints one base64 SHA-256 fingerprint per loaded mod to the console when the server starts, if
 * the mod-list check is enabled in the config. Forge and Minecraft themselves are skipped, and the
 * hashes are joined into a bracketed, quoted, comma-separated list.
 */
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.bind.DatatypeConverter;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModHashReporter {
    @SubscribeEvent
    public static void onServerStarted(FMLServerStartedEvent event) {
        if (AntiCheatConfig.CONFIG.enableModListCheck.get()) {
            String out = "[";
            for (ModInfo mod : FMLLoader.getLoadingModList().getMods()) {
                if (mod.getModId().toLowerCase().equals("forge") || mod.getModId().toLowerCase().equals("minecraft")) {
                    continue;
                }
                try {
                    // The hash covers the mod id, the namespace and the jar's byte length. For
                    // example, "foo" + "foo" + 2048 hashes the text "foofoo2048", so the same mod
                    // file size gives the same value.
                    String hash = DatatypeConverter.printBase64Binary(
                            MessageDigest.getInstance("SHA-256").digest(
                                    (mod.getModId() + mod.getNamespace() +
                                            mod.getOwningFile().getFile().getFilePath().toFile().length()).getBytes(
                                            StandardCharsets.UTF_8)));
                    out += "\"" + hash + "\"" + ",";
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // Drops the trailing comma; if no mod was hashed, this removes the "[" instead,
            // leaving only "]".
            out = out.substring(0, out.length() - 1);
            out += "]";
            System.out.println("CoreAntiCheat - Copy this: " + out);
        }
    }
}
