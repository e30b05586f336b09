// Stand-in for Forge 1.14.4: an event about a living entity: its update each tick, its jump.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent {

    private final LivingEntity entityLiving;

    public LivingEvent(LivingEntity entity) {
        super(entity);
        entityLiving = entity;
    }

    public LivingEntity getEntityLiving() {
        return entityLiving;
    }

    @Cancelable
    public static class LivingUpdateEvent extends LivingEvent {

        public LivingUpdateEvent(LivingEntity entity) {
            super(entity);
        }
    }

    public static class LivingJumpEvent extends LivingEvent {

        public LivingJumpEvent(LivingEntity entity) {
            super(entity);
        }
    }
}
