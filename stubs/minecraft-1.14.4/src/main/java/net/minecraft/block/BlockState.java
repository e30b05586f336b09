// Stand-in for Minecraft 1.14.4: a block as it stands in the world.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockState {

    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }

    public boolean func_196958_f() {
        return block == Blocks.field_150350_a;
    }

    public boolean isAir(World world, BlockPos pos) {
        return func_196958_f();
    }
}
