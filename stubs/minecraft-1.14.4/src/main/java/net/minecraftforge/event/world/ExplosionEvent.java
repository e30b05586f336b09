// Stand-in for Forge 1.14.4: an explosion in a world.
package net.minecraftforge.event.world;

import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {

    private final World world;
    private final Explosion explosion;

    public ExplosionEvent(World world, Explosion explosion) {
        this.world = world;
        this.explosion = explosion;
    }

    public World getWorld() {
        return world;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    @Cancelable
    public static class Start extends ExplosionEvent {

        public Start(World world, Explosion explosion) {
            super(world, explosion);
        }
    }
}
