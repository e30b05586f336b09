/*
 * Copies block-breaking progress into TileEntityLuckyPixelmon: when func_180441_b reports progress
 * at a position holding ThanosBlocks.blocklp, the tile entity stores both a scaled fraction and
 * the raw value.
 */
package net.calvetia.luckythanos.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class MyWorldEventListener extends WorldEventListenerImpl
{
    final World world;

    public MyWorldEventListener(World world)
    {
        this.world = world;
    }

    @Override
    public void func_180441_b(int breakerId, BlockPos pos, int progress)
    {
        IBlockState ibs = world.func_180495_p(pos);

        if(ibs.func_177230_c() == ThanosBlocks.blocklp)
        {
            TileEntity te = world.func_175625_s(pos);

            if(te != null && te instanceof TileEntityLuckyPixelmon)
            {
                TileEntityLuckyPixelmon telp = (TileEntityLuckyPixelmon) te;
                // (1+progress)/11 is passed with bounds 0 and 1. Progress 4 gives 5/11, about
                // 0.455; progress 9 gives 10/11; progress 10 gives 1; and -1 gives 0.
                telp.breakProgress = MathHelper.func_76131_a((1+progress)/11.0f, 0, 1);
                telp.lastbreakProgress = progress;
            }
        }
    }

    private float interpolate(float start, float end, float amount)
    {
        return start + (end - start) * amount;
    }
}
