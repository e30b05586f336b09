// Stand-in for Minecraft 1.12.2: a mob, with the entity it attacks.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {

    private EntityLivingBase attackTarget;

    public EntityLiving(World world) {
        super(world);
    }

    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(EntityLivingBase target) {
        attackTarget = target;
    }
}
