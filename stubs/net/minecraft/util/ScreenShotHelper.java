package net.minecraft.util;

import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.shader.Framebuffer;

/** Stand-in: the client's screenshot helper: hands over what the framebuffer shows. */
public class ScreenShotHelper {
    public static NativeImage func_198052_a(int width, int height, Framebuffer framebuffer) {
        return new NativeImage(framebuffer.image.getSubimage(0, 0, width, height));
    }
}
