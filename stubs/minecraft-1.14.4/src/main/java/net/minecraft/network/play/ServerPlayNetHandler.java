// Stand-in for Minecraft 1.14.4: the server's end of a player's connection.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.text.ITextComponent;

public class ServerPlayNetHandler {

    private final NetworkManager networkManager;
    public final ServerPlayerEntity player;

    public ServerPlayNetHandler(NetworkManager networkManager, ServerPlayerEntity player) {
        this.networkManager = networkManager;
        this.player = player;
    }

    public NetworkManager func_147298_b() {
        return networkManager;
    }

    /** Kicks the player with the reason: it leaves the server and its world. */
    public void func_194028_b(ITextComponent reason) {
        player.func_145747_a(reason);
        player.func_184102_h().func_184103_al().func_181057_v().remove(player);
        player.field_70170_p.field_72996_f.remove(player);
    }
}
