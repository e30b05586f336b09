// Stand-in for Minecraft 1.12.2: the game's enchantments that the mods name.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    /**
     * Bare Enchantments here; Minecraft's are registered subclasses with levels.
     */
    public static final Enchantment field_180310_c = new Enchantment();
    public static final Enchantment field_180309_e = new Enchantment();
    public static final Enchantment field_92091_k = new Enchantment();
    public static final Enchantment field_185298_f = new Enchantment();
    public static final Enchantment field_185300_i = new Enchantment();
    public static final Enchantment field_185302_k = new Enchantment();
    public static final Enchantment field_190940_C = new Enchantment();
}
