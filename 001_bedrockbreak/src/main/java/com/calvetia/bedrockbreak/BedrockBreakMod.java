/*
 * Entry point that sets the mod up in three Forge lifecycle stages. preInit prepares the
 * reflection helpers and dimensions, registers the shared event handler on both buses, loads the
 * client-only handler by name when it exists, and then lets the side's proxy finish. init
 * registers seven packet types on the "bedrockbreak" channel, each under one discriminator for
 * both directions. When a server starts, doServerStuff registers the help command and then the
 * challenge commands through CommandHelper, most of them with an extra labelled setting and a
 * default value.
 */
package com.calvetia.bedrockbreak;

import com.calvetia.bedrockbreak.commands.CommandHelp;
import com.calvetia.bedrockbreak.commands.CommandHelper;
import com.calvetia.bedrockbreak.utils.ReflectionUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = BedrockBreakMod.MODID, name = "Bedrock Break Mod", acceptedMinecraftVersions = "[1.12.2]")
public class BedrockBreakMod {

    /**
     * Created without a name argument, so Log4j names the logger after this class.
     */
    public static final Logger LOGGER = LogManager.getLogger();
    /**
     * Single static channel created when the class loads, and every packet in init is registered
     * on it. Both sides must register the same classes in the same order, or their discriminators
     * will not match.
     */
    public static final SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel("bedrockbreak");
    /**
     * Also used as the namespace of registry names, such as the compass item's
     * "bedrockbreakmod:customcompass".
     */
    public static final String MODID = "bedrockbreakmod";

    /**
     * Instance field filled at most once, in preInit. It stays null on a side where the client
     * handler class cannot be loaded or constructed.
     */
    Object clientEventHandler = null;

    /**
     * Forge injects ClientProxy on the physical client and CommonProxy on a dedicated server, so
     * calls through proxy branch by side without any checks here.
     */
    @SidedProxy(clientSide="com.calvetia.bedrockbreak.ClientProxy", serverSide="com.calvetia.bedrockbreak.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Kept first in the sequence, since EntitySnapshot later reads private fields through
        // these helpers.
        ReflectionUtils.init();
        BBDimensions.registerDimensions();
        EventHandler eventHandler = new EventHandler();
        // The same handler object goes on the FML bus and the Forge bus, so its subscriptions are
        // picked up from either bus.
        FMLCommonHandler.instance().bus().register(eventHandler);
        MinecraftForge.EVENT_BUS.register(eventHandler);
        if (clientEventHandler == null) {

            // The client event handler only exists on the client, so it is loaded by name
            try {
                // Any Throwable is swallowed here, so a missing client class leaves the handler null
                // and nothing extra gets registered.
                clientEventHandler = Class.forName("com.calvetia.bedrockbreak.ClientEventHandler").newInstance();

            } catch (Throwable e) {

            }
            // Registered on both buses like the common handler, but only when the reflective load
            // succeeded.
            if (clientEventHandler != null) {
                MinecraftForge.EVENT_BUS.register(clientEventHandler);
                FMLCommonHandler.instance().bus().register(clientEventHandler);
            }

        }
        // Called last, after every handler exists. On the client it also registers the rewind key
        // binding, and on a server it does nothing.
        proxy.preInit();
    }

    /**
     * Next discriminator to hand out. After init it equals the number of packet types, 7.
     */
    int packetID = 0;
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Each pair registers one message for both receiving sides. The first call passes packetID
        // unchanged, and the second passes it with a post-increment, so both calls use the same
        // number before it advances: PacketStrength gets 0, PacketTallness 1, and so on up to
        // PacketTwin with 6. Reordering these pairs changes every later discriminator.
        network.registerMessage(PacketStrength.Handler.class, PacketStrength.class, packetID, Side.SERVER);
        network.registerMessage(PacketStrength.Handler.class, PacketStrength.class, packetID++, Side.CLIENT);
        
        network.registerMessage(PacketTallness.Handler.class, PacketTallness.class, packetID, Side.SERVER);
        network.registerMessage(PacketTallness.Handler.class, PacketTallness.class, packetID++, Side.CLIENT);

        network.registerMessage(PacketFatness.Handler.class, PacketFatness.class, packetID, Side.SERVER);
        network.registerMessage(PacketFatness.Handler.class, PacketFatness.class, packetID++, Side.CLIENT);
        
        network.registerMessage(PacketWind.Handler.class, PacketWind.class, packetID, Side.SERVER);
        network.registerMessage(PacketWind.Handler.class, PacketWind.class, packetID++, Side.CLIENT);

        network.registerMessage(PacketDirVec.Handler.class, PacketDirVec.class, packetID, Side.SERVER);
        network.registerMessage(PacketDirVec.Handler.class, PacketDirVec.class, packetID++, Side.CLIENT);

        network.registerMessage(PacketRewind.Handler.class, PacketRewind.class, packetID, Side.SERVER);
        network.registerMessage(PacketRewind.Handler.class, PacketRewind.class, packetID++, Side.CLIENT);

        network.registerMessage(PacketTwin.Handler.class, PacketTwin.class, packetID, Side.SERVER);
        network.registerMessage(PacketTwin.Handler.class, PacketTwin.class, packetID++, Side.CLIENT);
    } 
    
    @Mod.EventHandler
    public void doServerStuff(FMLServerStartingEvent event) {
        // Registered directly on the event, while the commands below all go through CommandHelper.
        event.registerServerCommand(new CommandHelp());
        // Each call passes a command name, a display label and the same value 4 on to
        // CommandHelper. Some calls add a setting name with its default, such as Odds with 100
        // here.
        CommandHelper.registerCommand("bedrockbreak", "Bedrock Break", 4, event, "Odds", 100);
        CommandHelper.registerCommand("tntwalk", "TNT Walk", 4, event);
        CommandHelper.registerCommand("impossiblemobs", "Impossible Mobs", 4, event);
        CommandHelper.registerCommand("punchspawn", "Punch Spawn", 4, event);
        CommandHelper.registerCommand("scalingmobs", "Scaling Mobs", 4, event);
        CommandHelper.registerCommand("anvilwalk", "Anvil Walk", 4, event);
        CommandHelper.registerCommand("mobwalk", "Random Mob Walk", 4, event);
        CommandHelper.registerCommand("breakwalk", "Break Walk", 4, event);
        CommandHelper.registerCommand("fateat", "Fat Eat", 4, event);
        CommandHelper.registerCommand("raindelete", "Rain Delete", 4, event);
        CommandHelper.registerCommand("dupemob", "Duplicate Mob", 4, event);
        CommandHelper.registerCommand("talljump", "Tall Jump", 4, event);
        CommandHelper.registerCommand("firelook", "Fire Look", 4, event);
        CommandHelper.registerCommand("inventoryswap", "Inventory Swap", 4, event, "Time", 30);
        CommandHelper.registerCommand("swapposition", "Swap Position", 4, event, "Time", 30);
        CommandHelper.registerCommand("hotbarswap", "Hotbar Swap", 4, event, "Time", 30);
        CommandHelper.registerCommand("armorswap", "Armor Swap", 4, event, "Time", 30);
        CommandHelper.registerCommand("deathban", "Death Ban", 4, event);
        CommandHelper.registerCommand("punchzoom", "Punch Zoom", 4, event);
        CommandHelper.registerCommand("spawnerbreak", "Spawner Break", 4, event, "Odds", 50);
        CommandHelper.registerCommand("rideanything", "Ride Anything", 4, event);
        CommandHelper.registerCommand("banitem", "Ban Item", 4, event, "Time", 60);
        CommandHelper.registerCommand("deathhealth", "Death Health", 4, event);
        CommandHelper.registerCommand("heavenhell", "Heaven and Hell", 4, event, "Odds", 100);
        CommandHelper.registerCommand("powerkill", "Strength", 4, event);
        CommandHelper.registerCommand("craftenchant", "Craft Enchant", 4, event);
        CommandHelper.registerCommand("lifekill", "Life Kill", 4, event);
        CommandHelper.registerCommand("windy", "Windy", 4, event);
        CommandHelper.registerCommand("sharedinventory", "Shared Inventory", 4, event);
        CommandHelper.registerCommand("sharedhealth", "Shared Health", 4, event);
        CommandHelper.registerCommand("mobpower", "Mob Power", 4, event);
        CommandHelper.registerCommand("walkspeed", "Walk Speed", 4, event, "Factor", 25);
        CommandHelper.registerCommand("randomitem", "Random Item", 4, event, "Time", 30);
        CommandHelper.registerCommand("randompotion", "Random Potion", 4, event, "Time", 10);
        CommandHelper.registerCommand("mob1hit", "Mobs One Hit", 4, event);
        CommandHelper.registerCommand("arrowwalk", "Arrow Walk", 4, event, "Distance", 10);
        CommandHelper.registerCommand("rainhurts", "Rain Hurts", 4, event);
        CommandHelper.registerCommand("sunhurts", "Sun Hurts", 4, event);
        CommandHelper.registerCommand("stickshurt", "Sticks Hurt", 4, event);
        CommandHelper.registerCommand("muteplayers", "Mute Players", 4, event);
        CommandHelper.registerCommand("freezeplayers", "Freeze Players", 4, event);
        CommandHelper.registerCommand("sandwalk", "Sand Fall", 4, event, "Distance", 5);
        CommandHelper.registerCommand("mobswap", "Mob Swap", 4, event, "Odds", 100);
        CommandHelper.registerCommand("shareenderchest", "Share Ender Chest", 4, event);
        CommandHelper.registerCommand("zombiechicken", "Replace all mobs with baby zombies riding a chicken.", 4, event);
        // A few commands pass a boolean or a bare number in place of a named setting, which
        // selects other CommandHelper overloads: track, twin and control pass true, and giveitem
        // passes 0.
        CommandHelper.registerCommand("track", "Track Player", 4, event, true);
        CommandHelper.registerCommand("pearlkill", "Give Pearl on Player Kill", 4, event);
        CommandHelper.registerCommand("timer", "Starts a timer", 4, event);
        CommandHelper.registerCommand("rewindtime", "Enable time rewinding", 4, event);
        CommandHelper.registerCommand("typeit", "Type it and it happens", 4, event);
        CommandHelper.registerCommand("manhunt", "Enabled Manhunt mode", 4, event);
        CommandHelper.registerCommand("dieitem", "Reward 1-5 random items when you die", 4, event);
        CommandHelper.registerCommand("giveitem", "Give Item", 4, event, 0);
        CommandHelper.registerCommand("twin", "Imitate another player", 4, event, true);
        // twin and control are registered with the same label text.
        CommandHelper.registerCommand("control", "Imitate another player", 4, event, true);
    }
}
