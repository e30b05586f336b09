/*
 * Client-only static listeners: one attaches the belt's inventory model when models are
 * registered, the other turns the three belt key bindings into PacketAction requests sent to the
 * server.
 */
package net.calvetia.beltmod;

import baubles.api.BaublesApi;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = BeltMod.MODID)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event) {
        // Relies on itemBelt already being injected through the object holder in CommonProxy.
        CommonProxy.itemBelt.initModel();
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The three bindings are checked independently, so one key event can send more than one
        // packet. Each packet goes out only when isBaubleEquipped returns a slot of 0 or more, and
        // the server repeats that check before acting.
        if (ClientProxy.action1.func_151468_f()) {
            if (BaublesApi.isBaubleEquipped(Minecraft.func_71410_x().field_71439_g, CommonProxy.itemBelt) >= 0) {
                BeltMod.NETWORK.sendToServer(new PacketAction("belt1"));
            }
        }
        if (ClientProxy.action2.func_151468_f()) {
            if (BaublesApi.isBaubleEquipped(Minecraft.func_71410_x().field_71439_g, CommonProxy.itemBelt) >= 0) {
                BeltMod.NETWORK.sendToServer(new PacketAction("belt2"));
            }
        }
        if (ClientProxy.action3.func_151468_f()) {
            if (BaublesApi.isBaubleEquipped(Minecraft.func_71410_x().field_71439_g, CommonProxy.itemBelt) >= 0) {
                BeltMod.NETWORK.sendToServer(new PacketAction("belt3"));
            }
        }

    }

}
