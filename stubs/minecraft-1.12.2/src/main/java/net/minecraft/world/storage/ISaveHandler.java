// Stand-in for Minecraft 1.12.2: where a world keeps its files.
package net.minecraft.world.storage;

import java.io.File;

public class ISaveHandler {

    private final File worldDirectory;

    public ISaveHandler(File worldDirectory) {
        this.worldDirectory = worldDirectory;
    }

    public File func_75765_b() {
        return worldDirectory;
    }
}
