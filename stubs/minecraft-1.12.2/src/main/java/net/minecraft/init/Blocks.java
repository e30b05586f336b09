// Stand-in for Minecraft 1.12.2: the game's blocks that the mods and the host name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a);
    public static final Block field_150348_b = new Block(Material.field_151576_e);
    public static final Block field_150367_z = new BlockDispenser();
    public static final Block field_150357_h = new Block(Material.field_151576_e);
    public static final Block field_150354_m = new Block(Material.field_151595_p);
    public static final Block field_150335_W = new BlockTNT();
    /**
     * Fire here is a plain air-material block; Minecraft's fire is BlockFire with fire material.
     */
    public static final Block field_150480_ab = new Block(Material.field_151579_a) {
        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }
    };
    public static final Block field_150467_bQ = new Block(Material.field_151573_f);
    public static final Block field_150474_ac = new BlockMobSpawner();
}
