// Stand-in for Minecraft 1.12.2: a boat.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityBoat extends Entity {

    public EntityBoat(World world) {
        super(world);
    }
}
