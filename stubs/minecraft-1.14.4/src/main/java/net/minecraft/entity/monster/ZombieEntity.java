// Stand-in for Minecraft 1.14.4: the zombie, a mob drawn with the biped model.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ZombieEntity extends LivingEntity {

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) {
        super(type, world);
    }
}
