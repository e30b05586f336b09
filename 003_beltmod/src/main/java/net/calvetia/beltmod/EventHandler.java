/*
 * Adds one new ItemBelt to the item registry when Forge fires the item registry event.
 */
package net.calvetia.beltmod;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventHandler {

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new ItemBelt());
    }

}
