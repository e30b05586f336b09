// Stand-in for Forge 1.12.2: the common handler; the host runs no client logic thread, so the effective side is the server's.
package net.minecraftforge.fml.common;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getEffectiveSide() {
        return Side.SERVER;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return Main.server;
    }

    public EventBus bus() {
        return MinecraftForge.EVENT_BUS;
    }
}
