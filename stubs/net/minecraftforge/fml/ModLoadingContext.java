package net.minecraftforge.fml;

import java.nio.file.Paths;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/** Stand-in: Forge's mod loading. */
public class ModLoadingContext {
    private static final ModLoadingContext context = new ModLoadingContext();
    private String modId;

    public static ModLoadingContext get() {
        return context;
    }

    /** Constructs the mod class as Forge does, with the id of its @Mod active. */
    public static Object load(Class<?> modClass) throws ReflectiveOperationException {
        context.modId = modClass.getAnnotation(Mod.class).value();
        return modClass.getConstructor().newInstance();
    }

    /**
     * The file is read at once, unlike Forge, which loads configs later during mod loading.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(Paths.get("config", modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
