// Stand-in for Minecraft 1.12.2: the client, holding its world and player, settings, texture manager and item colour handlers;
// its tick runs the tasks queued for it, then updates its world.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayerMP;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    public final ItemColors itemColors = new ItemColors();
    public final GameSettings field_71474_y = new GameSettings();
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public final TextureManager field_71446_o = new TextureManager();
    private final List<Runnable> scheduledTasks = new ArrayList<>();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /** The host's join of the single player client: its world and its player, connected to that player on the server. */
    public void logIn(EntityPlayerMP serverPlayer) {
        field_71441_e = new WorldClient();
        NetHandlerPlayClient connection = new NetHandlerPlayClient(serverPlayer.field_71135_a);
        field_71439_g = new EntityPlayerSP(field_71441_e, serverPlayer.func_146103_bH(), connection);
        field_71439_g.func_145769_d(serverPlayer.func_145782_y());
        field_71439_g.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
        field_71441_e.func_72838_d(field_71439_g);
    }

    public void func_152344_a(Runnable task) {
        synchronized (scheduledTasks) {
            scheduledTasks.add(task);
        }
    }

    /** One client tick: the queued tasks, then the update of its world's entities (Forge posts no world tick event for the client world). */
    public void func_71407_l() {
        List<Runnable> tasks;
        synchronized (scheduledTasks) {
            tasks = new ArrayList<>(scheduledTasks);
            scheduledTasks.clear();
        }
        tasks.forEach(Runnable::run);
        field_71441_e.func_72939_s();
    }
}
