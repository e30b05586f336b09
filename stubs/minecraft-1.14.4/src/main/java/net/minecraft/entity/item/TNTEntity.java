// Stand-in for Minecraft 1.14.4: lit TNT.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TNTEntity extends Entity {

    public TNTEntity(EntityType<? extends TNTEntity> type, World world) {
        super(type, world);
    }

    public TNTEntity(World world, double x, double y, double z) {
        this(EntityType.TNT, world);
        // Minecraft also sets fuse 80 and random motion.
        func_70107_b(x, y, z);
    }
}
