// Stand-in for Minecraft 1.12.2: a block, with its one default state.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    private final IBlockState defaultState = () -> this;

    public final IBlockState func_176223_P() {
        return defaultState;
    }
}
