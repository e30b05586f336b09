// Stand-in for Minecraft 1.14.4: what biome a generated world has.
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;

public class BiomeProvider {

    public final Biome biome;

    public BiomeProvider(Biome biome) {
        this.biome = biome;
    }
}
