// Stand-in for Minecraft 1.14.4: the kinds of generator; the mods name the floating-islands kind.
package net.minecraft.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.biome.provider.BiomeProvider;

public class ChunkGeneratorType {

    public static final ChunkGeneratorType field_206913_d = new ChunkGeneratorType();

    public EndGenerationSettings func_205483_a() {
        return new EndGenerationSettings();
    }

    public ChunkGenerator<EndGenerationSettings> create(World world, BiomeProvider biomeProvider, EndGenerationSettings settings) {
        return new ChunkGenerator<>();
    }
}
