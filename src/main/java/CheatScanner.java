/*
 * Checks the player's machine for running cheat or process-inspection tools when this empty packet
 * arrives, and reports the result back to the server. The handler queues work that records the OS
 * name into shared static state and then starts a background thread. That thread calls
 * listProcesses to launch an OS-specific process-listing command into the static process field. It
 * then calls containsCheat to read that command's output, and sends the boolean in a
 * ModCheckPacket. The static fields are shared across calls, so osName must be set before
 * listProcesses runs.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CheatScanner {
    public static String osName = null;
    /**
     * Holds the most recent listing command, or null on an unrecognised OS, which makes
     * containsCheat report false.
     */
    public static Process process;

    public CheatScanner() {

    }

    /**
     * Decoder; the packet carries no payload, so nothing is read.
     */
    public CheatScanner(PacketBuffer buf) {

    }

    public static void encode(CheatScanner msg, PacketBuffer buf) {

    }

    public static void handle(CheatScanner msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            osName = System.getProperty("os.name");
            // The scan runs on its own thread so the blocking reads of the command output stay off
            // the game thread.
            Runnable checker = new Runnable() {
                @Override
                public void run() {
                    try {
                        listProcesses();
                        // listProcesses must run first because containsCheat reads the process it
                        // stores.
                        NetworkHandler.sendToServer(new ModCheckPacket(containsCheat()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                public boolean containsCheat() {
                    if (process != null) {
                        BufferedReader reader =
                                new BufferedReader(new InputStreamReader(process.getInputStream()));
                        String line;
                        try {
                            while ((line = reader.readLine()) != null) {
                                // Lowercasing lets a line such as "CheatEngine.exe 1234 Console"
                                // match "cheat"; that check already covers "cheat-engine".
                                if (line.toLowerCase().contains("cheat") || line.contains("cheat-engine") || line.toLowerCase().contains("processhacker") || line.toLowerCase().contains("process-hacker")) {
                                    return true; //found a cheat
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block destroys the child command even when a match
                            // returns early.
                            process.destroy();
                        }
                    }
                    return false; //did not find cheat engine
                }
            };
            new Thread(checker).start();
        });
        context.setPacketHandled(true);
    }

    public static void listProcesses() throws IOException {
        // Matches substrings of the lowercased OS name, so "Mac OS X" selects ps via "mac" and
        // "Linux" matches "nux".
        if (osName.toLowerCase().contains("windows")) {
            process = Runtime.getRuntime().exec(System.getenv("windir") + "\\system32\\" + "tasklist.exe");
        } else if (osName.toLowerCase().contains("mac")) {
            process = Runtime.getRuntime().exec("/bin/ps x");
        } else if (osName.toLowerCase().contains("nix") || osName.toLowerCase().contains("nux") || osName.toLowerCase().contains("aix")) {
            process = Runtime.getRuntime().exec("/usr/bin/ps x");
        } else {
            process = null;
        }
    }
}
