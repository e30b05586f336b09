// Stand-in for Minecraft 1.14.4: the attributes living entities have, with their default values.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {

    public static final RangedAttribute field_111267_a = new RangedAttribute(20.0D);
    public static final RangedAttribute field_111263_d = new RangedAttribute(0.7D);
    public static final RangedAttribute field_111264_e = new RangedAttribute(2.0D);
}
