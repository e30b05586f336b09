// Stand-in for Minecraft 1.14.4: the six faces of a block with their offsets.
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int x;
    public final int y;
    public final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The face whose offset points most nearly along the vector. */
    public static Direction nearest(double x, double y, double z) {
        Direction best = UP;
        for (Direction d : values()) {
            if (d.x * x + d.y * y + d.z * z > best.x * x + best.y * y + best.z * z) {
                best = d;
            }
        }
        return best;
    }
}
