// Stand-in for Forge 1.14.4: the running server.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {

    public static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
