// Stand-in for Forge 1.12.2: an explosion detonates with the blocks it breaks.
package net.minecraftforge.event.world;

import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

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

    /**
     * Unlike Forge, Detonate here carries no affected entities and has no getAffectedBlocks or
     * getAffectedEntities.
     */
    public static class Detonate extends ExplosionEvent {
        public Detonate(World world, Explosion explosion) {
            super(world, explosion);
        }
    }
}
