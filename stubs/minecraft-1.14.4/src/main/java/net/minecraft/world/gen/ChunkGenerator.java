// Stand-in for Minecraft 1.14.4: a world's generator with its biomes and settings; the stand-in generates no terrain.
package net.minecraft.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.biome.provider.BiomeProvider;

public class ChunkGenerator<C> {

    public final World world;
    public final BiomeProvider biomeProvider;
    public final C settings;

    public ChunkGenerator(World world, BiomeProvider biomeProvider, C settings) {
        this.world = world;
        this.biomeProvider = biomeProvider;
        this.settings = settings;
    }
}
