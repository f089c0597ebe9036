import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ModListChecker {
    static int timeoutSeconds = (Integer)Config.CONFIG.modCheckTimeout.get();
    public static HashMap<UUID, Date> lastSeen = new HashMap<>();

    // Kicks online players whose mod list was not confirmed within the timeout
    public static void checkTimeouts()
    {
        for (UUID id : lastSeen.keySet())
            if((new Date().getTime() - lastSeen.get(id).getTime())/1000>timeoutSeconds && ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(id) != null)
                ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(id).field_71135_a.func_194028_b(new StringTextComponent("Illegal Mod Detected"));
    }

}
