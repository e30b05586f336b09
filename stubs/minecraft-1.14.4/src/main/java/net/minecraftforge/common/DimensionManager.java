// Stand-in for Forge 1.14.4: the dimension types by name; a mod dimension gets its type once.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;

public class DimensionManager {

    public static final Map<ResourceLocation, DimensionType> TYPES = new LinkedHashMap<>();

    public static DimensionType registerOrGetDimension(ResourceLocation name, ModDimension type, PacketBuffer data, boolean hasSkyLight) {
        return TYPES.computeIfAbsent(name, n -> new DimensionType(TYPES.size() + 1, n, type));
    }
}
