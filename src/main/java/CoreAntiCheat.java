/*
 * Entry point of the mod. On construction it registers the common config, the network messages and
 * the screenshot permission node, which only operators hold by default. It then puts the tick and
 * hash-report handlers on the Forge event bus, followed by the instance itself, so that
 * onRegisterCommands adds the screenshot command when the server posts RegisterCommandsEvent.
 */
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.server.permission.DefaultPermissionLevel;
import net.minecraftforge.server.permission.PermissionAPI;

@Mod("coreanticheat")
public class CoreAntiCheat {
    public CoreAntiCheat() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AntiCheatConfig.spec);
        NetworkHandler.registerMessages();
        PermissionAPI.registerNode("coreanticheat.screenshot", DefaultPermissionLevel.OP, "Take a screenshot of a player's screen");
        MinecraftForge.EVENT_BUS.register(TickEventHandler.class);
        MinecraftForge.EVENT_BUS.register(ModHashReporter.class);
        // The instance is registered as well as the two classes because a registered class only
        // gets its static handlers, and onRegisterCommands is an instance method.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ScreenshotCommand.register(event.getDispatcher());
    }
}
