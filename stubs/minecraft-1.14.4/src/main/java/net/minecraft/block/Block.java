// Stand-in for Minecraft 1.14.4: a kind of block, with its default state.
package net.minecraft.block;

public class Block {

    private final BlockState defaultState = new BlockState(this);

    public BlockState func_176223_P() {
        return defaultState;
    }
}
