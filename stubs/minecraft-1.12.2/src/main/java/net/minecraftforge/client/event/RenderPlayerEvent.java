// Stand-in for Forge 1.12.2: a player about to be rendered.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent {

    public RenderPlayerEvent(EntityPlayer player) {
        super(player);
    }

    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player) {
            super(player);
        }
    }
}
