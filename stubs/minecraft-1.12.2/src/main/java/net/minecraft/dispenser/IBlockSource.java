// Stand-in for Minecraft 1.12.2: the dispenser a behaviour fires from.
package net.minecraft.dispenser;

import net.minecraft.world.World;

public interface IBlockSource {
    double func_82615_a();

    double func_82617_b();

    double func_82616_c();

    World func_82618_k();
}
