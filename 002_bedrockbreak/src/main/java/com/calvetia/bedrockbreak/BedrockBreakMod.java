package com.calvetia.bedrockbreak;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("bedrockbreakmod")
public class BedrockBreakMod
{

    public static final Logger LOGGER = LogManager.getLogger();

    final ModLoadingContext modLoadingContext;

    public BedrockBreakMod() {

        modLoadingContext = ModLoadingContext.get();

        // EventHandler is registered unconditionally, before the optional client handler.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        // The client handler is loaded reflectively so a dedicated server without client classes still starts
         Object clientEventHandler = null;
         try
         {
             clientEventHandler = Class.forName("com.calvetia.bedrockbreak.ClientEventHandler").newInstance();
         } catch (Throwable e)
         {
         }
         // Any failure to load or construct that class is swallowed above. That leaves clientEventHandler null,
         // so no client handler is registered.
         if(clientEventHandler != null)
            MinecraftForge.EVENT_BUS.register(clientEventHandler);

        // The channel becomes "bedrockbreakmod:fatness" and carries every packet type, not only
        // fatness.
        Message.registerMessages("fatness");
    }

}
