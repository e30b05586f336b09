// Stand-in for Minecraft 1.14.4: what biomes a generated world has.
package net.minecraft.world.biome.provider;

public class BiomeProvider {
}
