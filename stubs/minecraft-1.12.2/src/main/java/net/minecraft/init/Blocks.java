// Stand-in for Minecraft 1.12.2: the game's blocks that the mods and the host name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a);
    public static final Block field_150348_b = new Block(Material.field_151576_e);
    public static final Block field_150367_z = new BlockDispenser();
}
