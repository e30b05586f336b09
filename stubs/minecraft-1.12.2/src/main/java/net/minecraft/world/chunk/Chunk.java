// Stand-in for Minecraft 1.12.2: a 16 by 16 column of the world, read from the world's blocks.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;

public class Chunk {

    private final World world;

    public Chunk(World world) {
        this.world = world;
    }

    /** One above the highest block of the column that light can't pass (an opaque cube), 0 for none. */
    public int func_177433_f(BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            IBlockState state = world.func_180495_p(at);
            if (!world.func_175623_d(at) && state.func_177230_c().func_149662_c(state)) {
                return y + 1;
            }
        }
        return 0;
    }

    public Biome func_177411_a(BlockPos pos, BiomeProvider provider) {
        return provider.biome;
    }
}
