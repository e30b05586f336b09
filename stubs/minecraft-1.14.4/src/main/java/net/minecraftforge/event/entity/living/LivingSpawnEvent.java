// Stand-in for Forge 1.14.4: a living entity spawns in a world at a place.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class LivingSpawnEvent extends LivingEvent {

    private final World world;
    private final double x;
    private final double z;

    public LivingSpawnEvent(LivingEntity entity, World world, double x, double y, double z) {
        super(entity);
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }
}
