// Stand-in for Minecraft 1.14.4: what a spawner spawns.
package net.minecraft.world.spawner;

import net.minecraft.entity.EntityType;

public class AbstractSpawner {

    public EntityType<?> entityType;

    public void func_200876_a(EntityType<?> type) {
        entityType = type;
    }
}
