package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;

import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

/** Stand-in: Forge's loader. */
public class FMLLoader {
    public static FMLLoader getLoadingModList() {
        return new FMLLoader();
    }

    /** One mod a jar in ./mods, its id read from the jar's META-INF/mods.toml. */
    public List<ModInfo> getMods() {
        List<ModInfo> mods = new ArrayList<>(Arrays.asList(new ModInfo("forge", null), new ModInfo("minecraft", null)));
        File[] jars = new File("mods").listFiles((folder, name) -> name.endsWith(".jar"));
        Arrays.sort(jars);
        for (File jar : jars) {
            try (JarFile file = new JarFile(jar)) {
                List<Config> declared = new TomlParser().parse(file.getInputStream(file.getEntry("META-INF/mods.toml"))).get("mods");
                // Only the first mod a jar declares is kept, while Forge lists every mods entry.
                mods.add(new ModInfo(declared.get(0).get("modId"), jar.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mods;
    }
}
