// Stand-in for Minecraft 1.12.2: the TNT block, with its EXPLODE property; set off in a state that explodes, it becomes lit TNT.
package net.minecraft.block;

import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTNT extends Block {

    public static final PropertyBool field_176246_a = new PropertyBool();

    public BlockTNT() {
        super(Material.field_151576_e);
        func_180632_j(new State(this, Map.of(field_176246_a, false)));
    }

    public void func_180692_a(World world, BlockPos pos, IBlockState state, EntityLivingBase igniter) {
        if (!state.func_177229_b(field_176246_a)) {
            return;
        }
        EntityTNTPrimed tnt = new EntityTNTPrimed(world);
        tnt.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
        world.func_72838_d(tnt);
    }
}
