/*
 * Client-only Forge event subscriber that registers inventory models and tint handlers for the
 * five egg items. It reads those items straight from CommonProxy's ObjectHolder fields, so the
 * fields must already be filled when these events fire, or the first call on a null field throws.
 */
package net.calvetia.luckyegg;

import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = LuckyEgg.modid)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event) {

        //registers the inventory model of each egg
        CommonProxy.luckyBossEgg.initModel();
        CommonProxy.luckyHostileEgg.initModel();
        CommonProxy.luckyMobEgg.initModel();
        CommonProxy.luckyMultiEgg.initModel();
        CommonProxy.luckyPeacefulEgg.initModel();

    }

    @SubscribeEvent
    public static void onColorRegister(ColorHandlerEvent.Item event) {

        //gives each egg its own two-tone colouring
        event.getItemColors().func_186730_a(new ItemStackColorer(7816328), CommonProxy.luckyBossEgg);
                
        event.getItemColors().func_186730_a(new ItemStackColorer(7816328), CommonProxy.luckyHostileEgg);        
        
        event.getItemColors().func_186730_a(new ItemStackColorer(7816328), CommonProxy.luckyMobEgg);        
        
        event.getItemColors().func_186730_a(new ItemStackColorer(7816328), CommonProxy.luckyMultiEgg);        
        
        event.getItemColors().func_186730_a(new ItemStackColorer(7816328), CommonProxy.luckyPeacefulEgg);
    }

}
