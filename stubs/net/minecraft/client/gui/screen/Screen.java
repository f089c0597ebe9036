package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

/** Stand-in: a client screen (drawing is a no-op). */
public class Screen {
    public int field_230708_k_;
    public int field_230709_l_;

    /**
     * The title is dropped here; the game's Screen keeps it as its title.
     */
    protected Screen(ITextComponent title) {
    }

    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    public void func_230446_a_(MatrixStack stack) {
    }

    public static void func_238471_a_(MatrixStack stack, FontRenderer font, String text, int x, int y, int color) {
    }

    public void func_231175_as__() {
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
