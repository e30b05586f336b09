// Stand-in for Minecraft 1.12.2: lit TNT, an entity that is not living.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {

    public EntityTNTPrimed(World world) {
        super(world);
        field_70130_N = 0.98F;
        field_70131_O = 0.98F;
    }
}
