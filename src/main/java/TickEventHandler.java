import java.util.Date;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TickEventHandler
{
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        if(event.getEntity() instanceof  PlayerEntity)
        {
            if (Config.CONFIG.modCheckEnabled.get())
            {
                ModListChecker.lastSeen.put(event.getEntity().func_110124_au(), new Date());
                PacketHandler.sendTo(new ModListHashPacket(), (ServerPlayerEntity)(event.getEntity()));
            }
            LoginChecker.lastSeen.put(event.getEntity().func_110124_au(), new Date());
            PacketHandler.sendTo(new LoginCheckPacket(), (ServerPlayerEntity)(event.getEntity()));


        }

    }
}
