// Stand-in for Minecraft 1.14.4: the silverfish.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * The game's extends MonsterEntity instead.
 */
public class SilverfishEntity extends LivingEntity {

    public SilverfishEntity(EntityType<? extends SilverfishEntity> type, World world) {
        super(type, world);
    }
}
