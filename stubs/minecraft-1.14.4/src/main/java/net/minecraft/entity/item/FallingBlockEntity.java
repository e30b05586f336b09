// Stand-in for Minecraft 1.14.4: a falling block.
package net.minecraft.entity.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity {

    public BlockState state;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, World world) {
        super(type, world);
    }

    public FallingBlockEntity(World world, double x, double y, double z, BlockState state) {
        this(EntityType.FALLING_BLOCK, world);
        // Exact y here; Minecraft adds (1 - height) / 2.
        func_70107_b(x, y, z);
        this.state = state;
    }
}
