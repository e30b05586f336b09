// Stand-in for Minecraft 1.14.4: the fire block.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FireBlock extends Block {

    public BlockState func_196448_a(World world, BlockPos pos) {
        return func_176223_P();
    }
}
