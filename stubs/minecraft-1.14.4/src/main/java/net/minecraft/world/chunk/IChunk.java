// Stand-in for Minecraft 1.14.4: a piece of a world: the heights of its columns and its biome.
package net.minecraft.world.chunk;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public interface IChunk {

    int func_201576_a(Heightmap.Type type, int x, int z);

    Biome func_217309_c(BlockPos pos);
}
