/*
 * Creates the two mod dimensions when the class first loads and registers their dimension types
 * later. The static block gives each BBDimension a constructor reference and a registry name.
 * registerDimensions must then run to fill HEAVEN_DIMENSION_TYPE and HELL_DIMENSION_TYPE, which
 * stay null until it does.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ModDimension;

public class BBDimensions
{
    public static final ModDimension HEAVEN_DIMENSION;
    public static final ModDimension HELL_DIMENSION;
    public static DimensionType HEAVEN_DIMENSION_TYPE;
    public static DimensionType HELL_DIMENSION_TYPE;

    static
    {
        HEAVEN_DIMENSION = new BBDimension(HeavenDimension::new).setRegistryName("bedrockbreak:heaven");
        HELL_DIMENSION = new BBDimension(HellDimension::new).setRegistryName("bedrockbreak:hell");
    }

    public static void registerDimensions()
    {
        // Each ResourceLocation repeats the registry name set in the static block. The final
        // sky-light flag is true for heaven and false for hell.
        HEAVEN_DIMENSION_TYPE = DimensionManager.registerOrGetDimension(new ResourceLocation("bedrockbreak:heaven"), HEAVEN_DIMENSION, null, true);
        HELL_DIMENSION_TYPE = DimensionManager.registerOrGetDimension(new ResourceLocation("bedrockbreak:hell"), HELL_DIMENSION, null, false);
    }

}
