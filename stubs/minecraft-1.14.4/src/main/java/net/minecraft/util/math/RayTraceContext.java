// Stand-in for Minecraft 1.14.4: a ray through the blocks of a world, from one point to another.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {

    public enum BlockMode {
        COLLIDER
    }

    public enum FluidMode {
        NONE
    }

    public final Vec3d start;
    public final Vec3d end;

    public RayTraceContext(Vec3d start, Vec3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
    }
}
