// Stand-in for Forge 1.12.2: the pre-initialisation event, with the mod's suggested config file.
package net.minecraftforge.fml.common.event;

import java.io.File;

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
}
