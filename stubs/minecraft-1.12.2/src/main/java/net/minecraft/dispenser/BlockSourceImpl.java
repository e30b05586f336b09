// Stand-in for Minecraft 1.12.2: a block source at a position, its coordinates at the block's centre.
package net.minecraft.dispenser;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSourceImpl implements IBlockSource {

    private final World world;
    private final BlockPos pos;

    public BlockSourceImpl(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public double func_82615_a() {
        return pos.func_177958_n() + 0.5D;
    }

    @Override
    public double func_82617_b() {
        return pos.func_177956_o() + 0.5D;
    }

    @Override
    public double func_82616_c() {
        return pos.func_177952_p() + 0.5D;
    }

    @Override
    public World func_82618_k() {
        return world;
    }
}
