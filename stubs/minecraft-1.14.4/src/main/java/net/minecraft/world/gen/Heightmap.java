// Stand-in for Minecraft 1.14.4: the kinds of column height.
package net.minecraft.world.gen;

public class Heightmap {

    public enum Type {
        WORLD_SURFACE
    }
}
