/*
 * Client side of the proxy. It adds registration of the rewind key binding to the common setup,
 * and it exposes the local player to shared code such as the compass.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy  {

    /**
     * The binding is registered in preInit, after the common setup.
     */
    public static KeyBinding rewind = new KeyBinding("Rewind", Keyboard.KEY_LBRACKET, "Bedrock Mod");

    @Override
    public void preInit() {
        super.preInit();
        ClientRegistry.registerKeyBinding(rewind);
    }

    @Override
    public EntityPlayer getPlayer() {
        // The player field of the client's Minecraft instance, which is null while no world is
        // joined.
        return Minecraft.func_71410_x().field_71439_g;
    }

}
