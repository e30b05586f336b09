// Stand-in for Forge 1.12.2: a block's state at a position, kept to be put back.
package net.minecraftforge.common.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSnapshot {

    public World world;
    public BlockPos pos;
    private IBlockState replacedBlock;

    public BlockSnapshot(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
        this.replacedBlock = state;
    }

    public IBlockState getReplacedBlock() {
        return replacedBlock;
    }

    public boolean restore(boolean force, boolean notifyNeighbors) {
        return world.func_175656_a(pos, replacedBlock);
    }
}
