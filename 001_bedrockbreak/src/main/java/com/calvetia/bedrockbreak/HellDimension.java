package com.calvetia.bedrockbreak;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;

/**
 * Its world is the hell archive, which the first world load unpacks into its save folder.
 */
public class HellDimension extends WorldProvider
{
    final public static BlockPos SPAWN = new BlockPos(0, 13, 0);
    final public static BlockPos RETURN = new BlockPos(17, 41, -2);

    public DimensionType func_186058_p()
    {
        return BBDimensions.HELL_DIMENSION_TYPE;
    }

    public String getSaveFolder()
    {
        return "bedrockbreak/hell";
    }
}
