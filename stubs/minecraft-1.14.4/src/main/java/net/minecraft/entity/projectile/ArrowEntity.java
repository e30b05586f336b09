// Stand-in for Minecraft 1.14.4: an arrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ArrowEntity extends Entity {

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world) {
        super(type, world);
    }

    public ArrowEntity(World world, double x, double y, double z) {
        this(EntityType.ARROW, world);
        func_70107_b(x, y, z);
    }
}
