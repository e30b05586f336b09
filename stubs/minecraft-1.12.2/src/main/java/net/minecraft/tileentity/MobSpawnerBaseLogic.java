// Stand-in for Minecraft 1.12.2: what a mob spawner spawns, by entity id.
package net.minecraft.tileentity;

import net.minecraft.util.ResourceLocation;

public class MobSpawnerBaseLogic {

    public ResourceLocation entityId;

    public void func_190894_a(ResourceLocation id) {
        entityId = id;
    }
}
