// Stand-in for Forge 1.12.2: a living entity spawns; CheckSpawn asks whether it may, SpecialSpawn may be cancelled.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLiving;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class LivingSpawnEvent extends LivingEvent {

    public LivingSpawnEvent(EntityLiving entity) {
        super(entity);
    }

    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(EntityLiving entity) {
            super(entity);
        }
    }

    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        public SpecialSpawn(EntityLiving entity) {
            super(entity);
        }
    }
}
