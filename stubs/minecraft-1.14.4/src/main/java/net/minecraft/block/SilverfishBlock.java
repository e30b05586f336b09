// Stand-in for Minecraft 1.14.4: a block with a silverfish in it.
package net.minecraft.block;

public class SilverfishBlock extends Block {
}
