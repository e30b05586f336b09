/*
 * Defines a falling dust block whose func_176208_a override gives the player the sadness effect,
 * or stacks it, before passing on to the superclass.
 */
package net.calvetia.luckythanos.common;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockDust extends BlockFalling {

    public BlockDust()
    {
        super.func_149711_c(0.5f);
        super.func_149672_a(SoundType.field_185855_h);
        super.setRegistryName("luckythanos", "dust");
        super.func_149663_c("dust");
        super.func_149647_a(CommonProxy.CREATIVETAB_THANOS);
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        // With no sadness effect, time is 20*60 = 1200 at level 0. An existing effect adds its
        // func_76459_b value to time, and the level becomes its func_76458_c value plus one,
        // capped at 3. Example: level 1 with 300 left gives level 2 for 1500.
        int sadnessLevel = 0;
        int time = 20*60;
        PotionEffect pe = player.func_70660_b(ThanosPotions.sadness);

        if(pe != null)
        {
            sadnessLevel = Math.min(3, pe.func_76458_c() + 1);
            time += pe.func_76459_b();
        }

        player.func_70690_d(new PotionEffect(ThanosPotions.sadness, time, sadnessLevel));
        super.func_176208_a(worldIn, pos, state, player);
    }
}
