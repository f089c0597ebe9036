/*
 * Rebuilds an image that arrives in numbered chunks and shows it on a ScreenshotResultScreen. The
 * first valid receive call sizes the chunk array from chunkMax, and each chunk is stored at its
 * id. Once isComplete finds every slot filled, the chunks are joined in index order and decoded
 * with ImageIO. The static instance is then cleared, so each image needs a fresh receiver.
 */
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;

public class ScreenshotReceiver {
    public static ScreenshotReceiver instance;
    private boolean initialized = false;
    private ByteBuf[] chunks;

    public ScreenshotReceiver() { //start receiving
        instance = this;
    }

    public void receive(ByteBuf data, int chunkMax, int chunkid) {
        if (!initialized) {
            // A non-positive count is ignored and leaves the receiver uninitialised, so a later
            // call can still size it.
            if (chunkMax <= 0) {
                return;
            }
            this.chunks = new ByteBuf[chunkMax];
            initialized = true;
        }
        // Out-of-range ids are dropped; a repeated id overwrites the earlier chunk.
        if (chunkid < 0 || chunkid >= this.chunks.length) {
            return;
        }
        this.chunks[chunkid] = data;
        if (isComplete()) {
            // wrappedBuffer concatenates in array order, so with chunkMax 3 the bytes run as chunk
            // 0, then 1, then 2, whatever order they arrived in.
            ByteBuf fullCompressed = Unpooled.wrappedBuffer(chunks);
            BufferedImage image = null;
            ByteBufInputStream stream = new ByteBufInputStream(fullCompressed);
            try {
                image = ImageIO.read(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fullCompressed.release();
            if (image != null && !Minecraft.func_71410_x().func_71387_A()) {
                Minecraft.func_71410_x().func_147108_a(new ScreenshotResultScreen(new StringTextComponent("Hi"), image));
            }
            instance = null;
        }
    }

    /**
     * Returns true only once every slot from 0 to chunkMax-1 holds a chunk.
     */
    public boolean isComplete() {
        for (int i =0; i < this.chunks.length; i++) {
            if (this.chunks[i] == null) {
                return false;
            }
        }
        return true;
    }
}
