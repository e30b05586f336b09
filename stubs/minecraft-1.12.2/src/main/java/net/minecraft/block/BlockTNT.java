// Stand-in for Minecraft 1.12.2: the TNT block; set off, it becomes lit TNT.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTNT extends Block {

    public BlockTNT() {
        super(Material.field_151576_e);
    }

    public void func_180692_a(World world, BlockPos pos, IBlockState state, EntityLivingBase igniter) {
        EntityTNTPrimed tnt = new EntityTNTPrimed(world);
        tnt.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
        world.func_72838_d(tnt);
    }
}
