// Stand-in for Minecraft 1.12.2: the six block faces, indexed in this order, with the step each points.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int x, y, z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_176745_a() {
        return ordinal();
    }
}
