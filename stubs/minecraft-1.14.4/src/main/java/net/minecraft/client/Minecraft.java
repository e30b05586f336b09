// Stand-in for Minecraft 1.14.4: the client of single player: its copy of the player's world, with its own player in it; it ticks that world.
package net.minecraft.client;

import java.util.ArrayList;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public PlayerEntity field_71439_g;
    public ClientWorld field_71441_e;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** The host's join of the client to its server: a world of the player's dimension, holding the client's player with the same profile at the same place. */
    public void logIn(ServerPlayerEntity player) {
        field_71441_e = new ClientWorld(player.func_71121_q().func_201675_m().func_186058_p());
        field_71439_g = new PlayerEntity(field_71441_e, player.func_146103_bH());
        field_71439_g.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        field_71441_e.func_217376_c(field_71439_g);
    }

    /** One client tick: the world's tick events around one update of each of its entities. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, field_71441_e));
        for (Entity entity : new ArrayList<>(field_71441_e.field_72996_f)) {
            entity.func_70071_h_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, field_71441_e));
    }
}
