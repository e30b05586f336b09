// Stand-in for Forge 1.14.4: an event about a player: log-in, crafting.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {

    private final PlayerEntity player;

    public PlayerEvent(PlayerEntity player) {
        super(player);
        this.player = player;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public PlayerEntity getEntityPlayer() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {

        public PlayerLoggedInEvent(PlayerEntity player) {
            super(player);
        }
    }

    public static class ItemCraftedEvent extends PlayerEvent {

        private final ItemStack crafting;

        /**
         * Takes no crafting grid, unlike Forge's, which also takes that inventory and returns it.
         */
        public ItemCraftedEvent(PlayerEntity player, ItemStack crafting) {
            super(player);
            this.crafting = crafting;
        }

        public ItemStack getCrafting() {
            return crafting;
        }
    }
}
