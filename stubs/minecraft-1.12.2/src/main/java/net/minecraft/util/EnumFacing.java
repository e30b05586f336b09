// Stand-in for Minecraft 1.12.2: the six block faces, indexed in this order, with their directions.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    public final int x, y, z;
    private final int horizontalIndex;

    EnumFacing(int x, int y, int z, int horizontalIndex) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.horizontalIndex = horizontalIndex;
    }

    public int func_176745_a() {
        return ordinal();
    }

    public int func_176736_b() {
        return horizontalIndex;
    }
}
