// Stand-in for Minecraft 1.12.2: the world's biomes; this one world has one biome.
package net.minecraft.world.biome;

public class BiomeProvider {
    public Biome biome = new Biome(0.4F);
}
