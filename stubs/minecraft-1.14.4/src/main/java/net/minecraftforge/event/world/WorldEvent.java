// Stand-in for Forge 1.14.4: a world is loaded or saved.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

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
