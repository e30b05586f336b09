// Stand-in for Minecraft 1.14.4: the position of a chunk (the mods only name the type).
package net.minecraft.util.math;

public class ChunkPos {
}
