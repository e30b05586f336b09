// Stand-in for Minecraft 1.14.4: a world's save folder.
package net.minecraft.world.storage;

import java.io.File;

public class SaveHandler {

    private final File worldDirectory;

    public SaveHandler(File worldDirectory) {
        // Only makes the folder; Minecraft's also writes a session lock file into it.
        worldDirectory.mkdirs();
        this.worldDirectory = worldDirectory;
    }

    public File func_75765_b() {
        return worldDirectory;
    }
}
