// Stand-in for Minecraft 1.14.4: the position of a block.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockPos {

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vec3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177963_a(double dx, double dy, double dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177972_a(Direction d) {
        return new BlockPos(x + d.x, y + d.y, z + d.z);
    }

    public BlockPos func_177977_b() {
        return func_177972_a(Direction.DOWN);
    }

    public BlockPos func_177984_a() {
        return func_177972_a(Direction.UP);
    }

    /**
     * Measures corner to corner, so equal positions give 0; Minecraft's adds 0.5 on each axis of
     * this position first, giving 0.75 for equal positions.
     */
    public double func_177951_i(BlockPos to) {
        double dx = x - to.x, dy = y - to.y, dz = z - to.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
