// Stand-in for Minecraft 1.14.4: the connection between a player's client and the server.
package net.minecraft.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {

    public final ServerPlayerEntity player;

    public NetworkManager(ServerPlayerEntity player) {
        this.player = player;
    }
}
