// Stand-in for Minecraft 1.12.2: an entity in a world, with its position.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class Entity {

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70158_ak;
    public boolean field_70128_L;
    public float field_70177_z;
    protected UUID field_96093_i = UUID.randomUUID();

    public Entity(World world) {
        field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    /** One update, called by the world's tick. */
    public void func_70071_h_() {
    }

    public boolean func_184222_aU() {
        return true;
    }
}
