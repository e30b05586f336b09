// Stand-in for Minecraft 1.14.4: a dimension's type: its id, name, and the mod dimension it comes from.
package net.minecraft.world.dimension;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ModDimension;

public class DimensionType {

    public static final DimensionType field_223227_a_ = new DimensionType(0, new ResourceLocation("overworld"), null);

    private final int id;
    public final ResourceLocation name;
    public final ModDimension modType;

    public DimensionType(int id, ResourceLocation name, ModDimension modType) {
        this.id = id;
        this.name = name;
        this.modType = modType;
    }

    public int func_186068_a() {
        return id;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
