package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Stand-in: the game's player argument: a player's name. */
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument func_197096_c() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        // Accepts only a plain name; the game's player argument also reads selectors such as @p.
        return word;
    }

    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        String wanted = context.getArgument(name, String.class);
        return ServerLifecycleHooks.getCurrentServer().players.stream().filter(player -> player.name.equals(wanted)).findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
