// Stand-in for Minecraft 1.12.2: the block materials that the mods and the game's blocks name.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151573_f = new Material();
    public static final Material field_151595_p = new Material();
}
