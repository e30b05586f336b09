/*
 * Static fields that Forge's ObjectHolder fills with the registered luckythanos:blocklp and
 * luckythanos:dust blocks.
 */
package net.calvetia.luckythanos.common;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class ThanosBlocks
{
    
    @GameRegistry.ObjectHolder("luckythanos:blocklp")
    public static BlockLuckyPixelmon blocklp;
    @GameRegistry.ObjectHolder("luckythanos:dust")
    public static BlockDust dust;
}
