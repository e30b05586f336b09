// Stand-in for Forge 1.14.4: the tick events.
package net.minecraftforge.event;

import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {

    /**
     * Only two of Forge's tick types exist here; Forge also has client, player and render ticks.
     */
    public enum Type {
        WORLD, SERVER
    }

    public enum Phase {
        START, END
    }

    public final Type type;
    public final LogicalSide side;
    public final Phase phase;

    TickEvent(Type type, LogicalSide side, Phase phase) {
        this.type = type;
        this.side = side;
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent {

        public ServerTickEvent(Phase phase) {
            super(Type.SERVER, LogicalSide.SERVER, phase);
        }
    }

    public static class WorldTickEvent extends TickEvent {

        public final World world;

        public WorldTickEvent(LogicalSide side, Phase phase, World world) {
            super(Type.WORLD, side, phase);
            this.world = world;
        }
    }
}
