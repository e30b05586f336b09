// Stand-in for Minecraft 1.14.4: the creeper.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * The game's extends MonsterEntity instead.
 */
public class CreeperEntity extends LivingEntity {

    public CreeperEntity(EntityType<? extends CreeperEntity> type, World world) {
        super(type, world);
    }
}
