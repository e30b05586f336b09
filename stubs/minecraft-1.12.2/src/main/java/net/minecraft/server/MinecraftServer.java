// Stand-in for Minecraft 1.12.2: the integrated server with one world; starts, ticks and runs queued tasks; its console sends commands.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer implements ICommandSender {

    /** The game's chest loot tables, loaded as the server starts. */
    static final String[] CHEST_TABLES = {"chests/simple_dungeon", "chests/abandoned_mineshaft", "chests/desert_pyramid",
        "chests/jungle_temple", "chests/stronghold_corridor", "chests/village_blacksmith", "chests/end_city_treasure"};

    public WorldServer[] field_71305_c = {new WorldServer()};
    private final PlayerList playerList = new PlayerList(this);
    private final CommandHandler commandManager = new CommandHandler(this);
    private final List<Runnable> scheduledTasks = new ArrayList<>();
    private int tickCounter;

    /** Starts the server: a world for each registered dimension beside the overworld (sharing its game rules and scoreboard), world load with the chest loot tables, then commands. */
    public void func_71197_b() throws Exception {
        List<WorldServer> worlds = new ArrayList<>(List.of(field_71305_c));
        for (Map.Entry<Integer, DimensionType> dimension : DimensionManager.dimensions.entrySet()) {
            WorldServer world = new WorldServer();
            world.field_73011_w = dimension.getValue().func_186070_d();
            world.field_73011_w.setDimension(dimension.getKey());
            world.gameRules = field_71305_c[0].gameRules;
            world.scoreboard = field_71305_c[0].scoreboard;
            worlds.add(world);
        }
        field_71305_c = worlds.toArray(new WorldServer[0]);
        for (WorldServer world : field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
            for (String table : CHEST_TABLES) {
                world.func_184146_ak().func_186521_a(new ResourceLocation(table));
            }
        }
        Loader.fire(new FMLServerStartingEvent(this));
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public String[] func_71213_z() {
        return playerList.func_72369_d();
    }

    public int func_71259_af() {
        return tickCounter;
    }

    public CommandHandler func_71187_D() {
        return commandManager;
    }

    /** The console: no entity, every permission; what it is told goes to the log. */
    public String func_70005_c_() {
        return "Server";
    }

    public void func_145747_a(ITextComponent component) {
        System.out.println(component.func_150260_c());
    }

    public boolean func_174792_t_() {
        return field_71305_c[0].func_82736_K().func_82766_b("sendCommandFeedback");
    }

    public Entity func_174793_f() {
        return null;
    }

    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    /**
     * Always queues and returns nothing; Minecraft runs the task at once when called on the server
     * thread and returns a future.
     */
    public void func_152344_a(Runnable task) {
        synchronized (scheduledTasks) {
            scheduledTasks.add(task);
        }
    }

    /**
     * No autosave and no network or player-list ticking here, unlike the tick in Minecraft.
     */
    public void func_71217_p() {
        tickCounter++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        List<Runnable> tasks;
        synchronized (scheduledTasks) {
            tasks = new ArrayList<>(scheduledTasks);
            scheduledTasks.clear();
        }
        tasks.forEach(Runnable::run);
        for (WorldServer world : field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.func_72939_s();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
        // A player who died respawns, as its client asks from the death screen; its connection then serves the new entity.
        for (EntityPlayerMP player : new ArrayList<>(playerList.func_181057_v())) {
            // Minecraft respawns a player only when its client sends the respawn request; this
            // loop respawns each dead player on the next tick without one.
            if (player.func_110143_aJ() <= 0.0F) {
                player.field_71135_a.field_147369_b = playerList.func_72368_a(player, 0, false);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
