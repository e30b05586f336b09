// Stand-in for Forge 1.12.2: the pre-initialisation event, with the mod's suggested config file.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;

public class FMLPreInitializationEvent {

    private final File configDir;
    private final String modid;

    public FMLPreInitializationEvent(File configDir, String modid) {
        this.configDir = configDir;
        this.modid = modid;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDir, modid + ".cfg");
    }

    public ModMetadata getModMetadata() {
        for (Object mod : Loader.mods.keySet()) {
            Mod annotation = mod.getClass().getAnnotation(Mod.class);
            if (annotation.modid().equals(modid)) {
                return new ModMetadata(annotation);
            }
        }
        return null;
    }
}
