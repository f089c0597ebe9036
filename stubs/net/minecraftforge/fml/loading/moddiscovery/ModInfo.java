package net.minecraftforge.fml.loading.moddiscovery;

import java.nio.file.Path;

/** Stand-in: a loaded mod; it also stands for its owning file and that file's jar. */
public class ModInfo {
    private final String modId;
    private final Path file;

    public ModInfo(String modId, Path file) {
        this.modId = modId;
        this.file = file;
    }

    public String getModId() {
        return modId;
    }

    public String getNamespace() {
        return modId;
    }

    public ModInfo getOwningFile() {
        return this;
    }

    public ModInfo getFile() {
        return this;
    }

    public Path getFilePath() {
        return file;
    }
}
