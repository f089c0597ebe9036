package net.minecraftforge.fml.config;

/** Stand-in: Forge's config kinds. */
public class ModConfig {
    public enum Type {
        /**
         * Only COMMON here; Forge also has CLIENT and SERVER.
         */
        COMMON
    }
}
