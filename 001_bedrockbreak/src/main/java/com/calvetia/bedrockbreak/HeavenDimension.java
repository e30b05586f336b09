package com.calvetia.bedrockbreak;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;

/**
 * Its world is the heaven archive, which the first world load unpacks into its save folder.
 */
public class HeavenDimension extends WorldProvider
{
    final public static BlockPos SPAWN = new BlockPos(2, 213, 0);
    final public static BlockPos RETURN = new BlockPos(-28, 23, 12);

    public DimensionType func_186058_p()
    {
        return BBDimensions.HEAVEN_DIMENSION_TYPE;
    }

    public String getSaveFolder()
    {
        return "bedrockbreak/heaven";
    }
}
