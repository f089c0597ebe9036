package net.minecraft.util;

/** Stand-in: the game's namespaced name. */
public class ResourceLocation {
    /**
     * Arguments are ignored, unlike Minecraft, which stores and validates them.
     */
    public ResourceLocation(String namespace, String path) {
    }
}
