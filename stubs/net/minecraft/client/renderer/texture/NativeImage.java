package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

/** Stand-in: the client's image: read and written through ImageIO. */
public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    public NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage func_195713_a(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage(image);
    }

    public void func_209270_a(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }

    public int func_195702_a() {
        return image.getWidth();
    }

    public int func_195714_b() {
        return image.getHeight();
    }

    @Override
    public void close() {
    }
}
