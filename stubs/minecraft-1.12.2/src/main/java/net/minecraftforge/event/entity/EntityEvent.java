// Stand-in for Forge 1.12.2: an event about an entity; EnteringChunk as it moves into a chunk.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityEvent extends Event {

    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public static class EnteringChunk extends EntityEvent {
        public EnteringChunk(Entity entity) {
            super(entity);
        }
    }
}
