// Stand-in for Minecraft 1.12.2: the online players and the ops with their levels.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerList {

    private final MinecraftServer server;
    private final List<EntityPlayerMP> playerEntityList = new ArrayList<>();
    public final Map<String, Integer> ops = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** The host's log-in: the player joins the overworld at its spawn and PlayerLoggedInEvent is posted. */
    public EntityPlayerMP logIn(String name, int opLevel) {
        EntityPlayerMP player = new EntityPlayerMP(server.field_71305_c[0], new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), new PlayerInteractionManager(server.field_71305_c[0]));
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        ops.put(name, opLevel);
        playerEntityList.add(player);
        server.field_71305_c[0].func_72838_d(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public EntityPlayerMP func_177451_a(UUID id) {
        for (EntityPlayerMP player : playerEntityList) {
            if (player.func_110124_au().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public void func_148539_a(ITextComponent component) {
        for (EntityPlayerMP player : playerEntityList) {
            player.func_145747_a(component);
        }
    }
}
