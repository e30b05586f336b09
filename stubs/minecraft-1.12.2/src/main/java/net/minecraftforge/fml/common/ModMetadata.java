// Stand-in for Forge 1.12.2: a mod's metadata; its dependencies are the mods its @Mod names to load after.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.List;

public class ModMetadata {

    public final List<String> dependencies = new ArrayList<>();

    public ModMetadata(Mod mod) {
        for (String entry : mod.dependencies().split(";")) {
            if (entry.contains("after:")) {
                dependencies.add(entry.substring(entry.indexOf("after:") + 6));
            }
        }
    }
}
