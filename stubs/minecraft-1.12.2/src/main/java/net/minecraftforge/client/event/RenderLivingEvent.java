// Stand-in for Forge 1.12.2: a living entity about to be rendered by its renderer.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent<T extends EntityLivingBase> extends Event {

    private final T entity;
    private final RenderLivingBase<T> renderer;

    public RenderLivingEvent(T entity, RenderLivingBase<T> renderer) {
        this.entity = entity;
        this.renderer = renderer;
    }

    public T getEntity() {
        return entity;
    }

    public RenderLivingBase<T> getRenderer() {
        return renderer;
    }

    /**
     * Pre is not marked cancelable in this stub, unlike Forge, where cancelling it skips rendering
     * that entity.
     */
    public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Pre(T entity, RenderLivingBase<T> renderer) {
            super(entity, renderer);
        }
    }
}
