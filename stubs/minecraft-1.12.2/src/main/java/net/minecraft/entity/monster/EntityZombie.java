// Stand-in for Minecraft 1.12.2: the zombie.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombie extends EntityMob {

    private boolean child;

    public EntityZombie(World world) {
        super(world);
    }

    public boolean func_70631_g_() {
        return child;
    }

    public void func_82227_f(boolean isChild) {
        child = isChild;
    }
}
