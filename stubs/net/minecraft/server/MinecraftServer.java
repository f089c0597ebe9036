package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Stand-in: the game server. */
public class MinecraftServer {
    public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    public final List<ServerPlayerEntity> players = new ArrayList<>();
    private final Queue<Runnable> work = new ConcurrentLinkedQueue<>();

    public void start() {
        ServerLifecycleHooks.setCurrentServer(this);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent());
    }

    public ServerPlayerEntity join(String name, boolean op) {
        ServerPlayerEntity player = new ServerPlayerEntity(this, name, op);
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void execute(Runnable task) {
        work.add(task);
    }

    public void tick() {
        for (Runnable task; (task = work.poll()) != null; ) {
            task.run();
        }
        // Posts one tick event per tick, where the game posts a start and an end phase.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
    }

    /** The server keeps its own player list. */
    public MinecraftServer func_184103_al() {
        return this;
    }

    public ServerPlayerEntity func_177451_a(UUID id) {
        return players.stream().filter(player -> player.func_110124_au().equals(id)).findFirst().orElse(null);
    }
}
