// Stand-in for Minecraft 1.14.4: the attributes living entities have, with their default values.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {

    public static final RangedAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D);
    public static final RangedAttribute field_111263_d = new RangedAttribute("generic.movementSpeed", 0.7D);
    public static final RangedAttribute field_111264_e = new RangedAttribute("generic.attackDamage", 2.0D);
}
