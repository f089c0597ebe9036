import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.server.permission.PermissionAPI;

public class ScreenshotCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("screenshot").requires((cs) -> {
            return cs.func_197022_f() instanceof PlayerEntity && PermissionAPI.hasPermission((PlayerEntity) cs.func_197022_f(), "coreanticheat.screenshot");
        }).then(Commands.func_197056_a("player", EntityArgument.func_197096_c()).executes(ScreenshotCommand::execute)));
    }

    static int execute(CommandContext<CommandSource> context) throws CommandSyntaxException {
        if(context.getSource().func_197022_f() instanceof PlayerEntity) {
            ServerPlayerEntity target = EntityArgument.func_197089_d(context, "player");
            PlayerEntity sender = (PlayerEntity) context.getSource().func_197022_f();

            ScreenshotRequest req = new ScreenshotRequest(target, sender);

            req.send();

            return 1;
        }

        return 0;
    }
}
