// Stand-in for Minecraft 1.12.2: the client's connection, holding the player infos of the players who joined; its other end is
// the server's connection.
package net.minecraft.client.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class NetHandlerPlayClient {

    public final NetHandlerPlayServer serverHandler;
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public NetHandlerPlayClient(NetHandlerPlayServer serverHandler) {
        this.serverHandler = serverHandler;
        updatePlayerInfos();
    }

    /** The server's player list packets: each player who joined gets an entry. */
    private void updatePlayerInfos() {
        for (EntityPlayerMP player : serverHandler.field_147369_b.func_184102_h().func_184103_al().func_181057_v()) {
            playerInfoMap.putIfAbsent(player.func_110124_au(), new NetworkPlayerInfo(player.func_146103_bH()));
        }
    }

    public NetworkPlayerInfo func_175102_a(UUID id) {
        updatePlayerInfos();
        return playerInfoMap.get(id);
    }

    public NetworkPlayerInfo func_175104_a(String name) {
        updatePlayerInfos();
        return playerInfoMap.values().stream().filter(info -> info.func_178845_a().getName().equals(name)).findFirst().orElse(null);
    }
}
