// Stand-in for Minecraft 1.12.2: a listener to a world's events.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IWorldEventListener {
    void func_180441_b(int breakerId, BlockPos pos, int progress);
}
