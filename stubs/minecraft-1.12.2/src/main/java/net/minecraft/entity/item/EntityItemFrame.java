// Stand-in for Minecraft 1.12.2: an item frame on a block face.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {

    public EnumFacing field_174860_b;

    public EntityItemFrame(World world) {
        super(world);
    }
}
