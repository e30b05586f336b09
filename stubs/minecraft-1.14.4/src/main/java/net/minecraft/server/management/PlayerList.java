// Stand-in for Minecraft 1.14.4: the online players, the ops and the bans.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {

    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private final OpList ops = new OpList();
    private final BanList bans = new BanList();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** The host's log-in: the player joins the overworld at its spawn, with that op level (0: no op), and PlayerLoggedInEvent is posted. */
    public ServerPlayerEntity logIn(String name, int opLevel) {
        ServerWorld world = server.func_71218_a(DimensionType.field_223227_a_);
        // The id comes from the bare name, not the prefixed offline name Minecraft hashes, so ids
        // here differ from the game's offline ids.
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.field_71135_a = new ServerPlayNetHandler(new NetworkManager(player), player);
        BlockPos spawn = world.func_175694_M();
        player.func_70107_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D);
        if (opLevel > 0) {
            ops.levels.put(player.func_110124_au(), opLevel);
        }
        players.add(player);
        world.func_217376_c(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The host's respawn, as the dead player's client asks for it: back at the overworld's spawn with full health. */
    public void respawn(ServerPlayerEntity player) {
        ServerWorld world = server.func_71218_a(DimensionType.field_223227_a_);
        BlockPos spawn = world.func_175694_M();
        // Moves and heals the same player object, unlike Minecraft, whose respawn replaces the
        // player with a new entity.
        player.func_200619_a(world, spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, player.field_70177_z, player.field_70125_A);
        player.func_70606_j(player.func_110138_aP());
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public String[] func_72369_d() {
        return players.stream().map(p -> p.func_146103_bH().getName()).toArray(String[]::new);
    }

    public ServerPlayerEntity func_152612_a(String name) {
        return players.stream().filter(p -> p.func_146103_bH().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public ServerPlayerEntity func_177451_a(UUID id) {
        return players.stream().filter(p -> p.func_110124_au().equals(id)).findFirst().orElse(null);
    }

    public OpList func_152603_m() {
        return ops;
    }

    public BanList func_152608_h() {
        return bans;
    }

    public void func_148539_a(ITextComponent message) {
        players.forEach(p -> p.func_145747_a(message));
    }
}
