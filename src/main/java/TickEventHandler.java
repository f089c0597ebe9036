/*
 * Starts the login checks and drives their timeouts. On login it stamps the player's UUID in each
 * tracking map and sends the matching request. The mod list and active scan are sent only when
 * enabled in config, while the jar size check is always sent. Every server tick then runs the
 * timeout check.
 */
import java.util.Date;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TickEventHandler
{
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        if(event.getEntity() instanceof  PlayerEntity)
        {
            if (AntiCheatConfig.CONFIG.enableModListCheck.get())
            {
                // The stamp is put before the request goes out, so a reply always has an entry to
                // remove.
                ModListChecker.lastSeen.put(event.getEntity().func_110124_au(), new Date());
                NetworkHandler.sendToPlayer(new ModListHashPacket(), (ServerPlayerEntity)(event.getEntity()));
            }
            LoginChecker.lastSeen.put(event.getEntity().func_110124_au(), new Date());
            NetworkHandler.sendToPlayer(new JarSizeCheckPacket(), (ServerPlayerEntity)(event.getEntity()));
            if (AntiCheatConfig.CONFIG.enableActiveAntiCheat.get())
            {
                RequestTracker.pendingRequests.put(event.getEntity().func_110124_au(), new Date());
                NetworkHandler.sendToPlayer(new CheatScanner(), (ServerPlayerEntity)(event.getEntity()));
            }
        }

    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        // The event is not filtered by phase, so this runs at both the start and the end of each
        // tick.
        ModListChecker.checkTimeouts();
    }
}
