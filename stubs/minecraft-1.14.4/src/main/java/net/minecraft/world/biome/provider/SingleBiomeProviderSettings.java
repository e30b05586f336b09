// Stand-in for Minecraft 1.14.4: the settings of a one-biome provider.
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;

public class SingleBiomeProviderSettings {

    public SingleBiomeProviderSettings func_205436_a(Biome biome) {
        return this;
    }
}
