// Stand-in for Minecraft 1.14.4: a world's dimension; mods extend it for their own.
package net.minecraft.world.dimension;

import net.minecraft.world.World;

public class Dimension {

    public final World field_76579_a;
    private final DimensionType type;

    public Dimension(World world, DimensionType type) {
        this.field_76579_a = world;
        this.type = type;
    }

    public DimensionType func_186058_p() {
        return type;
    }

    /** The sun's angle as the share of the day gone. */
    public float func_76563_a(long worldTime, float partialTicks) {
        return ((worldTime % 24000L) + partialTicks) / 24000.0F;
    }
}
