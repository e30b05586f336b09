// Stand-in for Forge 1.12.2: the player log-in, crafting and dimension change events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {

    public final EntityPlayer player;

    public PlayerEvent(EntityPlayer player) {
        this.player = player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(EntityPlayer player) {
            super(player);
        }
    }

    public static class ItemCraftedEvent extends PlayerEvent {
        /**
         * Unlike Forge's ItemCraftedEvent, no craftMatrix inventory of the crafting grid is
         * carried here.
         */
        public final ItemStack crafting;

        public ItemCraftedEvent(EntityPlayer player, ItemStack crafting) {
            super(player);
            this.crafting = crafting;
        }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        public final int fromDim;
        public final int toDim;

        public PlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim) {
            super(player);
            this.fromDim = fromDim;
            this.toDim = toDim;
        }
    }
}
