// Stand-in for Forge 1.14.4: a living entity is about to be rendered by its renderer.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent extends Event {

    private final LivingEntity entity;
    private final LivingRenderer renderer;

    public RenderLivingEvent(LivingEntity entity, LivingRenderer renderer) {
        this.entity = entity;
        this.renderer = renderer;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public LivingRenderer getRenderer() {
        return renderer;
    }

    /**
     * Pre is not marked cancelable in this stub, unlike Forge, where it can be cancelled.
     */
    public static class Pre extends RenderLivingEvent {

        public Pre(LivingEntity entity, LivingRenderer renderer) {
            super(entity, renderer);
        }
    }
}
