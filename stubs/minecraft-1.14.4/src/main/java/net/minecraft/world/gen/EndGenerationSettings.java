// Stand-in for Minecraft 1.14.4: the settings of a floating-islands generator.
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public class EndGenerationSettings {

    public void func_214969_a(BlockState state) {
    }

    public void func_214970_b(BlockState state) {
    }

    public void func_205538_a(BlockPos pos) {
    }
}
