// Stand-in for Forge 1.12.2: an event about a player; LoadFromFile as its data is read.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {

    private final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        super(player);
        entityPlayer = player;
    }

    public EntityPlayer getEntityPlayer() {
        return entityPlayer;
    }

    public static class LoadFromFile extends PlayerEvent {
        public LoadFromFile(EntityPlayer player) {
            super(player);
        }
    }
}
