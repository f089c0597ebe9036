package net.minecraft.client.renderer.vertex;

/** Stand-in: the renderer's vertex formats (no-op). */
public class DefaultVertexFormats {
    /**
     * A string here; the game's fields are VertexFormat objects.
     */
    public static final Object field_181707_g = "position, texture";
}
