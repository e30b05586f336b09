// Stand-in for Forge 1.14.4: a player is about to be rendered by the player renderer.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent {

    private final LivingRenderer renderer;

    public RenderPlayerEvent(PlayerEntity player, LivingRenderer renderer) {
        super(player);
        this.renderer = renderer;
    }

    public LivingRenderer getRenderer() {
        return renderer;
    }

    /**
     * Pre is not marked cancelable here, unlike Forge's RenderPlayerEvent.Pre.
     */
    public static class Pre extends RenderPlayerEvent {

        public Pre(PlayerEntity player, LivingRenderer renderer) {
            super(player, renderer);
        }
    }
}
