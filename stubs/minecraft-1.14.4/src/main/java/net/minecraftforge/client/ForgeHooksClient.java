// Stand-in for Forge 1.14.4: the sky colour at a place, from the world's biome.
package net.minecraftforge.client;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeHooksClient {

    public static int getSkyBlendColour(World world, BlockPos pos) {
        return world.biome.skyColor;
    }
}
