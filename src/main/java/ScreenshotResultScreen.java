import com.mojang.blaze3d.matrix.MatrixStack;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.opengl.GL11;

public class ScreenshotResultScreen extends Screen {
    private final BufferedImage image;
    DynamicTexture texture;

    public ScreenshotResultScreen(ITextComponent component, BufferedImage image) {
        super(component);
        this.image = image;

        ByteBuf buf = Unpooled.buffer();

        try {
            ImageIO.write(image, "png", new ByteBufOutputStream(buf));
        } catch (IOException e) {
            e.printStackTrace();
        }

        texture = null;

        try {
            NativeImage nativeImage = NativeImage.func_195713_a(new ByteBufInputStream(buf));

            texture = new DynamicTexture(nativeImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        buf.release();

        texture.func_229148_d_();
    }

    @Override
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(stack); // draw background fade

        double scale = (.75 * Minecraft.func_71410_x().field_71462_r.field_230709_l_) / image.getHeight();

        int scaledWidth = (int) (scale * image.getWidth());
        int scaledHeight = (int) (scale * image.getHeight());

        // draw text
        func_238471_a_(stack, Minecraft.func_71410_x().field_71466_p, "Screenshot Result", Minecraft.func_71410_x().field_71462_r.field_230708_k_ / 2, (Minecraft.func_71410_x().field_71462_r.field_230709_l_ - scaledHeight) / 2 - 10, 0xFFFFFF);

        int x = (Minecraft.func_71410_x().field_71462_r.field_230708_k_ - scaledWidth) / 2;
        int y = (Minecraft.func_71410_x().field_71462_r.field_230709_l_ - scaledHeight) / 2;

        texture.func_229148_d_();

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder builder = tessellator.func_178180_c();
        builder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        Matrix4f matrix4f = stack.func_227866_c_().func_227870_a_();

        // draw image texture
        builder.func_227888_a_(matrix4f, x, y + scaledHeight, 1.0F).func_225583_a_(0.0F, 1.0F).func_181675_d();
        builder.func_227888_a_(matrix4f, x + scaledWidth, y + scaledHeight, 1.0F).func_225583_a_(1.0F, 1.0F).func_181675_d();
        builder.func_227888_a_(matrix4f, x + scaledWidth, y, 1.0F).func_225583_a_(1.0F, 0.0F).func_181675_d();
        builder.func_227888_a_(matrix4f, x, y, 1.0F).func_225583_a_(0.0F, 0.0F).func_181675_d();

        tessellator.func_78381_a();

        //draw border around image
        GL11.glColor3f(0.0F,0.0F,0.0F);
        GL11.glLineWidth(5);

        GL11.glBegin(GL11.GL_LINE_STRIP);
        GL11.glVertex2d(x, y);
        GL11.glVertex2d(x + scaledWidth, y);
        GL11.glVertex2d(x + scaledWidth, y + scaledHeight);
        GL11.glVertex2d(x, y + scaledHeight);
        GL11.glVertex2d(x, y);
        GL11.glEnd();

        super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_231175_as__() {
       texture.close();
       super.func_231175_as__();
    }
}
