/*
 * Kicks players who have not answered a login check in time. Three maps hold, per player UUID, the
 * time a check request went out; this class's own map is for the mod list. A reply removes the
 * player's entry, and an entry older than the configured number of seconds gets the player kicked.
 */
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ModListChecker {
    /**
     * This is read once, when the class loads, so later config changes are not seen.
     */
    static int timeoutSeconds = AntiCheatConfig.CONFIG.packetTime.get();
    public static HashMap<UUID, Date> lastSeen = new HashMap<>();

    // Kicks online players whose mod list, jar size or process scan was not confirmed within the timeout
    public static void checkTimeouts()
    {
        for (HashMap<UUID, Date> pending : Arrays.asList(lastSeen, LoginChecker.lastSeen, RequestTracker.pendingRequests))
            for (UUID id : pending.keySet())
                if((new Date().getTime() - pending.get(id).getTime())/1000>timeoutSeconds && ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(id) != null)
                    ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(id).field_71135_a.func_194028_b(new StringTextComponent("Illegal Mod Detected"));
    }

}
