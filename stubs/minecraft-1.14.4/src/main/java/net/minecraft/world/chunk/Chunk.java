// Stand-in for Minecraft 1.14.4: a view of a world's columns; the world's blocks are its own.
package net.minecraft.world.chunk;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public class Chunk implements IChunk {

    private final World world;

    public Chunk(World world) {
        this.world = world;
    }

    /** The height of the column's top block; -1 for an empty column. */
    @Override
    public int func_201576_a(Heightmap.Type type, int x, int z) {
        return world.blocks.entrySet().stream().filter(e -> !e.getValue().func_196958_f() && e.getKey().func_177958_n() == x && e.getKey().func_177952_p() == z)
                .mapToInt(e -> e.getKey().func_177956_o()).max().orElse(-1);
    }

    @Override
    public Biome func_217309_c(BlockPos pos) {
        return world.biome;
    }
}
