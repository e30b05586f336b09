// Stand-in for Minecraft 1.12.2: an arrow that may carry potion effects.
package net.minecraft.entity.projectile;

import net.minecraft.world.World;

public class EntityTippedArrow extends EntityArrow {

    public EntityTippedArrow(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
