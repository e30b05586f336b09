package com.calvetia.bedrockbreak;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class ClientProxy extends CommonProxy  {

    /**
     * Key code 26 is passed as it stands. The binding is registered in preInit, after the common
     * setup.
     */
    public static KeyBinding rewind = new KeyBinding("Rewind", 26, "Bedrock Mod");

    @Override
    public void preInit() {
        super.preInit();
        ClientRegistry.registerKeyBinding(rewind);
    }

    @Override
    public EntityPlayer getPlayer() {
        return Minecraft.func_71410_x().field_71439_g;
    }

}
