/*
 * Declares the mod to Forge, requiring the baubles and recipescramble mods, and handles its
 * loading stages. Pre-initialisation puts EventHandler on the Forge bus so the belt item gets
 * registered. Initialisation runs the side proxy's register step and binds PacketAction to the
 * mod's network channel for both directions, which is how client key presses reach the server.
 */
package net.calvetia.beltmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = BeltMod.MODID, name = BeltMod.NAME,
        dependencies = "required-after:baubles@>=1.12-1.5.2;required-after:recipescramble@>=2.6.2", canBeDeactivated = false, acceptedMinecraftVersions = "[1.12.2]")
public class BeltMod {

    public static final String NAME = "Belt Mod";
    public static final String MODID = "beltmod";
    @Mod.Instance(MODID)
    public static BeltMod instance;
    /**
     * Channel named after MODID; ClientEventHandler sends on it and init registers its message
     * type.
     */
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(BeltMod.MODID);

    /**
     * Forge fills this with ClientProxy on the client and CommonProxy on a dedicated server, so
     * client-only rendering and key code runs only where it exists.
     */
    @SidedProxy(clientSide = "net.calvetia.beltmod.ClientProxy",
            serverSide = "net.calvetia.beltmod.CommonProxy")
    public static CommonProxy proxy;

    int packetID = 1;

    @Mod.EventHandler
    public void preinit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        
System.out.println(event.getModMetadata().dependencies);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.register();
        NETWORK.registerMessage(PacketAction.Handler.class, PacketAction.class, packetID, Side.CLIENT);
        // packetID++ yields the old value, so both registrations use discriminator 1 and packetID
        // ends at 2.
        NETWORK.registerMessage(PacketAction.Handler.class, PacketAction.class, packetID++, Side.SERVER);
    }
    
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        
    }

    

}
