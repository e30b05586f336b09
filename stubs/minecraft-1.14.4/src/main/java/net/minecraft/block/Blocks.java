// Stand-in for Minecraft 1.14.4: the game's blocks that the mods name.
package net.minecraft.block;

public class Blocks {

    public static final Block field_150350_a = new Block();
    public static final Block field_150357_h = new Block();
    public static final Block field_150474_ac = new Block();
    public static final Block field_150480_ab = new FireBlock();
    public static final Block field_150467_bQ = new Block();
    public static final Block field_150354_m = new Block();
    public static final Block field_150355_j = new Block();
    public static final Block field_150353_l = new Block();
    public static final Block field_196581_bI = new Block();
    public static final Block field_196814_hQ = new Block();
}
