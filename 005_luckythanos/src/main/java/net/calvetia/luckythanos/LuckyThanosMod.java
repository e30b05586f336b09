/*
 * Forge mod entry point for Minecraft 1.12.2. It loads the mod's configuration file during
 * pre-init and then hands each lifecycle phase (pre-init, init, post-init) to the sided proxy.
 * Forge injects the proxy, the mod instance and the network channel as shared static state.
 */
package net.calvetia.luckythanos;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.calvetia.luckythanos.common.CommonProxy;

@Mod(modid = LuckyThanosMod.MODID, acceptedMinecraftVersions = "[1.12.2]")
public class LuckyThanosMod
{
    public static final String MODID = "luckythanos";
    public static final String NAME = "Lucky Thanos Mod";

    @Mod.Instance
    public static LuckyThanosMod instance;
    /**
     * Forge fills this with ClientProxy on the physical client and with CommonProxy on a dedicated
     * server, so every call below runs the side-specific overrides.
     */
    @SidedProxy(clientSide="net.calvetia.luckythanos.client.ClientProxy", serverSide="net.calvetia.luckythanos.common.CommonProxy")
    public static CommonProxy proxy;
    /**
     * Created once when the class loads, on a channel named after the mod id.
     */
    public static final SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel("luckythanos");
    public static Configuration config;
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event){
        // The configuration is read before proxy.preInit, so it is already loaded when the proxy's
        // pre-init runs.
        config = new Configuration(event.getSuggestedConfigurationFile());
        config.load();
        proxy.preInit();
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event){
        proxy.init();
    }
    
    int packetID = 1;
    
    @Mod.EventHandler
    public void post(FMLPostInitializationEvent event){
        proxy.postInit();
    }
}
