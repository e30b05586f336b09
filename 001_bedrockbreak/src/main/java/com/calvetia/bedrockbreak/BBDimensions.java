/*
 * Registers two dimension types, heaven first and hell second, and keeps each in a static field
 * that the matching WorldProvider subclass returns from func_186058_p.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;

public class BBDimensions
{
    public static DimensionType HEAVEN_DIMENSION_TYPE;
    public static DimensionType HELL_DIMENSION_TYPE;

    /**
     * Both TYPE fields stay null until this runs at start. Each dimension gets the next free id.
     */
    public static void registerDimensions()
    {
        HEAVEN_DIMENSION_TYPE = register("heaven", HeavenDimension.class);
        HELL_DIMENSION_TYPE = register("hell", HellDimension.class);
    }

    private static DimensionType register(String name, Class<? extends WorldProvider> provider)
    {
        // The id is registered below before the hell call asks again, so heaven and hell end up
        // with different ids.
        int id = DimensionManager.getNextFreeDimId();
        // For "hell" the name becomes "bedrockbreak:hell" and the suffix becomes "_hell".
        DimensionType type = DimensionType.register("bedrockbreak:" + name, "_" + name, id, provider, false);
        DimensionManager.registerDimension(id, type);
        return type;
    }
}
