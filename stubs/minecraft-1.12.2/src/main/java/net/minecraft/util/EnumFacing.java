// Stand-in for Minecraft 1.12.2: the six block faces, indexed in this order.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public int func_176745_a() {
        return ordinal();
    }
}
