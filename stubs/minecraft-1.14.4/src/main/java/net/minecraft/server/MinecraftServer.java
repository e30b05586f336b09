// Stand-in for Minecraft 1.14.4: the integrated server: its worlds (the overworld and one per registered dimension), players and commands; starts, ticks, runs queued tasks, saves.
package net.minecraft.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.RegisterDimensionsEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MinecraftServer {

    public final Map<DimensionType, ServerWorld> worlds = new LinkedHashMap<>();
    public final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int tickCounter;

    /** A server whose overworld is saved in that folder. */
    public MinecraftServer(File worldDirectory) {
        worlds.put(DimensionType.field_223227_a_, new ServerWorld(this, worldDirectory, DimensionType.field_223227_a_));
    }

    /** Dimensions and a world for each, saved with the overworld; each world's load, then commands, as Forge's integrated server does. */
    public void start() {
        ServerLifecycleHooks.currentServer = this;
        MinecraftForge.EVENT_BUS.post(new RegisterDimensionsEvent());
        File directory = worlds.get(DimensionType.field_223227_a_).func_217485_w().func_75765_b();
        DimensionManager.TYPES.values().forEach(type -> worlds.put(type, new ServerWorld(this, directory, type)));
        worlds.values().forEach(world -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world)));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this));
    }

    public void save() {
        worlds.values().forEach(world -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world)));
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (int queued = tasks.size(); queued > 0; queued--) {
            tasks.poll().run();
        }
        for (ServerWorld world : worlds.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
            world.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        tickCounter++;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public ServerWorld func_71218_a(DimensionType type) {
        return worlds.get(type);
    }

    public int func_71259_af() {
        return tickCounter;
    }

    /**
     * Always queues the task to run at the start of a later tick, unlike Minecraft, whose execute
     * runs it at once when called on the server thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void func_212871_a_(TickDelayedTask task) {
        execute(task);
    }
}
