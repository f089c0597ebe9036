package net.minecraft.client.renderer.texture;

/** Stand-in: a texture made from an image (no-op binding). */
public class DynamicTexture {
    private final NativeImage image;

    public DynamicTexture(NativeImage image) {
        this.image = image;
    }

    public void func_229148_d_() {
    }

    public void close() {
        image.close();
    }

    public NativeImage func_195414_e() {
        return image;
    }
}
