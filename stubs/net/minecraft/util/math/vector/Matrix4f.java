package net.minecraft.util.math.vector;

/** Stand-in: the renderer's matrix (no-op). */
public class Matrix4f {
}
