// Stand-in for Minecraft 1.12.2: the online players, the ops with their levels, and the bans.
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
    private final UserListOps ops2 = new UserListOps(ops);
    private final UserListBans bannedPlayers = new UserListBans();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** The host's log-in: the player joins the overworld at its spawn and PlayerLoggedInEvent is posted; a banned profile is refused (null). */
    public EntityPlayerMP logIn(String name, int opLevel) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
        if (bannedPlayers.func_152702_a(profile)) {
            System.out.println(name + ": You are banned from this server!");
            return null;
        }
        EntityPlayerMP player = new EntityPlayerMP(server.field_71305_c[0], profile, new PlayerInteractionManager(server.field_71305_c[0]));
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        if (opLevel > 0) {
            ops.put(name, opLevel);
        }
        playerEntityList.add(player);
        server.field_71305_c[0].func_72838_d(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The host's respawn of a dead player: the dead entity leaves its world and a new one of the same profile, on its connection, joins the overworld at its spawn. */
    public EntityPlayerMP func_72368_a(EntityPlayerMP dead, int dimension, boolean conqueredEnd) {
        dead.field_70170_p.field_72996_f.remove(dead);
        dead.field_70170_p.field_73010_i.remove(dead);
        // Ignores the dimension and conqueredEnd, copies nothing from the dead player and posts no
        // respawn event, unlike Minecraft, which copies its data and respawns it in the given
        // dimension.
        EntityPlayerMP player = new EntityPlayerMP(server.field_71305_c[0], dead.func_146103_bH(), new PlayerInteractionManager(server.field_71305_c[0]));
        player.field_71135_a = dead.field_71135_a;
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        playerEntityList.set(playerEntityList.indexOf(dead), player);
        server.field_71305_c[0].func_72838_d(player);
        return player;
    }

    /**
     * Posts no PlayerLoggedOutEvent and saves nothing, unlike Minecraft.
     */
    public void func_72367_e(EntityPlayerMP player) {
        playerEntityList.remove(player);
        player.field_70170_p.field_72996_f.remove(player);
        player.field_70170_p.field_73010_i.remove(player);
    }

    public void func_148539_a(ITextComponent component) {
        for (EntityPlayerMP player : playerEntityList) {
            player.func_145747_a(component);
        }
    }

    public List<EntityPlayerMP> func_181057_v() {
        return playerEntityList;
    }

    public String[] func_72369_d() {
        return playerEntityList.stream().map(EntityPlayerMP::func_70005_c_).toArray(String[]::new);
    }

    public EntityPlayerMP func_152612_a(String name) {
        return playerEntityList.stream().filter(p -> p.func_70005_c_().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public EntityPlayerMP func_177451_a(UUID id) {
        return playerEntityList.stream().filter(p -> p.func_110124_au().equals(id)).findFirst().orElse(null);
    }

    public UserListOps func_152603_m() {
        return ops2;
    }

    public UserListBans func_152608_h() {
        return bannedPlayers;
    }
}
