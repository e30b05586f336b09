// Stand-in for Forge 1.12.2: posted on the client for mods to add item colour handlers.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.color.ItemColors;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ColorHandlerEvent extends Event {

    public static class Item extends ColorHandlerEvent {

        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public ItemColors getItemColors() {
            return itemColors;
        }
    }
}
