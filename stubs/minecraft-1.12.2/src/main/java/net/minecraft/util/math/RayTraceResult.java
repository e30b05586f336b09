// Stand-in for Minecraft 1.12.2: the block a look or a shot hit, on which face and where.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {

    public final EnumFacing field_178784_b;
    public final Vec3d field_72307_f;
    private final BlockPos blockPos;

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        field_72307_f = hitVec;
        field_178784_b = side;
        blockPos = pos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
