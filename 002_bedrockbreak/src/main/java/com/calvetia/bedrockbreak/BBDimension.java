/*
 * Wraps a function that builds a Dimension from a World and DimensionType as a Forge ModDimension.
 * The function passed to the constructor is stored once, and getFactory returns that same object.
 */
package com.calvetia.bedrockbreak;

import java.util.function.BiFunction;

import net.minecraft.world.World;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.ModDimension;

public class BBDimension extends ModDimension
{
    private BiFunction<World,DimensionType,? extends Dimension> factory;

    public BBDimension(BiFunction<World,DimensionType,? extends Dimension> factory)
    {
        this.factory = factory;
    }

    public BiFunction<World,DimensionType,? extends Dimension> getFactory()
    {
        return this.factory;
    }
}
