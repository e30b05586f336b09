// Stand-in for Minecraft 1.12.2: the game's items that the mods name.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemCompass;

public class Items {
    public static final Item field_190931_a = new Item();
    public static final Item field_151055_y = new Item();
    public static final Item field_151079_bi = new Item().func_77625_d(16);
    public static final Item field_151111_aL = new ItemCompass();
    /**
     * Plain items that stack to one; in Minecraft these are damageable swords, armour and a
     * shield.
     */
    public static final Item field_151052_q = new Item().func_77625_d(1);
    public static final Item field_151040_l = new Item().func_77625_d(1);
    public static final Item field_151048_u = new Item().func_77625_d(1);
    public static final Item field_151028_Y = new Item().func_77625_d(1);
    public static final Item field_151030_Z = new Item().func_77625_d(1);
    public static final Item field_151165_aa = new Item().func_77625_d(1);
    public static final Item field_151167_ab = new Item().func_77625_d(1);
    public static final Item field_151161_ac = new Item().func_77625_d(1);
    public static final Item field_151163_ad = new Item().func_77625_d(1);
    public static final Item field_151173_ae = new Item().func_77625_d(1);
    public static final Item field_151175_af = new Item().func_77625_d(1);
    public static final Item field_185159_cQ = new Item().func_77625_d(1);
}
