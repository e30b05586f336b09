// Stand-in for Minecraft 1.14.4: the TNT block; set off, it becomes lit TNT at its place.
package net.minecraft.block;

import net.minecraft.entity.item.TNTEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TNTBlock extends Block {

    public static void func_196534_a(World world, BlockPos pos) {
        world.func_217376_c(new TNTEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D));
    }
}
