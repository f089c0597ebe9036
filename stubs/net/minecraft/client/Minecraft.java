package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Stand-in: the game client, one a player; the current one is kept per thread and inherited. */
public class Minecraft {
    private static final InheritableThreadLocal<Minecraft> current = new InheritableThreadLocal<>();
    public final ServerPlayerEntity player;
    private final Framebuffer framebuffer = new Framebuffer();
    public Screen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();

    public Minecraft(ServerPlayerEntity player) {
        this.player = player;
    }

    public static Minecraft func_71410_x() {
        return current.get();
    }

    public void run(Runnable work) {
        Minecraft previous = current.get();
        current.set(this);
        try {
            work.run();
        } finally {
            current.set(previous);
        }
    }

    public boolean func_71387_A() {
        return false;
    }

    public Framebuffer func_147110_a() {
        return framebuffer;
    }

    public MainWindow func_228018_at_() {
        return new MainWindow(framebuffer);
    }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.field_230708_k_ = func_228018_at_().func_198109_k();
            screen.field_230709_l_ = func_228018_at_().func_198091_l();
        }
    }
}
