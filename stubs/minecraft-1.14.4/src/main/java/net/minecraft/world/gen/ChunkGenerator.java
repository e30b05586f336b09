// Stand-in for Minecraft 1.14.4: a world's generator; the stand-in generates no terrain.
package net.minecraft.world.gen;

public class ChunkGenerator<C> {
}
