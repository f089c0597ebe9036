package net.minecraft.client.shader;

import java.awt.image.BufferedImage;

/** Stand-in: the client's framebuffer: what its screen shows, in RGBA. */
public class Framebuffer {
    public BufferedImage image = new BufferedImage(854, 480, BufferedImage.TYPE_INT_ARGB);

    public void show(BufferedImage picture) {
        image = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_ARGB);
        image.createGraphics().drawImage(picture, 0, 0, null);
    }
}
