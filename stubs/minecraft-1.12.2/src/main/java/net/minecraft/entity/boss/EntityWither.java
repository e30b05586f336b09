// Stand-in for Minecraft 1.12.2: the wither, a boss.
package net.minecraft.entity.boss;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityWither extends EntityMob {

    public EntityWither(World world) {
        super(world);
    }

    @Override
    public boolean func_184222_aU() {
        return false;
    }
}
