// Stand-in for Minecraft 1.12.2: the attributes of living entities.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = new IAttribute("generic.maxHealth", 20.0D);
    public static final IAttribute field_111263_d = new IAttribute("generic.movementSpeed", 0.7D);
    public static final IAttribute field_111264_e = new IAttribute("generic.attackDamage", 2.0D);
}
