// Stand-in for Minecraft 1.14.4: where a ray meets a block, and on which face; a miss ends where the ray ends.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {

    private final Vec3d hitVec;
    private final Direction face;
    private final BlockPos pos;

    public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean miss) {
        this.hitVec = hitVec;
        this.face = face;
        this.pos = pos;
    }

    public Vec3d func_216347_e() {
        return hitVec;
    }

    public BlockPos func_216350_a() {
        return pos;
    }

    public Direction func_216354_b() {
        return face;
    }
}
