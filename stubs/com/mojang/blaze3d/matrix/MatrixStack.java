package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Matrix4f;

/** Stand-in: the renderer's matrix stack (no-op). */
public class MatrixStack {
    public MatrixStack func_227866_c_() {
        return this;
    }

    public Matrix4f func_227870_a_() {
        return new Matrix4f();
    }
}
