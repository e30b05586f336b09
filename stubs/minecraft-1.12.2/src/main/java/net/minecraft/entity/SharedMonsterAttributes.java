// Stand-in for Minecraft 1.12.2: the attributes every living entity has.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
    /**
     * Defaults only; the game's attributes also carry names and min-max ranges.
     */
    public static final IAttribute field_111267_a = new RangedAttribute(20.0D);
    public static final IAttribute field_111263_d = new RangedAttribute(0.7D);
    public static final IAttribute field_111264_e = new RangedAttribute(2.0D);
    public static final IAttribute field_188790_f = new RangedAttribute(4.0D);
    public static final IAttribute field_188792_h = new RangedAttribute(0.0D);
}
