package net.minecraft.client.renderer;

/** Stand-in: the renderer's tessellator (no-op). */
public class Tessellator {
    public static Tessellator func_178181_a() {
        return new Tessellator();
    }

    public BufferBuilder func_178180_c() {
        return new BufferBuilder();
    }

    public void func_78381_a() {
    }
}
