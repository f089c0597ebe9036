package net.minecraft.client;

import net.minecraft.client.shader.Framebuffer;

/** Stand-in: the client's window: as large as its framebuffer. */
public class MainWindow {
    private final Framebuffer framebuffer;

    public MainWindow(Framebuffer framebuffer) {
        this.framebuffer = framebuffer;
    }

    public int func_198109_k() {
        return framebuffer.image.getWidth();
    }

    public int func_198091_l() {
        return framebuffer.image.getHeight();
    }
}
