// Stand-in for Minecraft 1.12.2: a falling block.
package net.minecraft.entity.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {

    public final IBlockState fallTile;

    public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {
        // Sets only position and state; Minecraft also sets size.
        super(world);
        func_70107_b(x, y, z);
        fallTile = state;
    }
}
