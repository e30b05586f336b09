// Stand-in for Forge 1.12.2: the world load and save events.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {

    private final World world;

    public WorldEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public static class Load extends WorldEvent {
        public Load(World world) {
            super(world);
        }
    }

    public static class Save extends WorldEvent {
        public Save(World world) {
            super(world);
        }
    }
}
