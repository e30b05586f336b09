// Stand-in for Minecraft 1.12.2: a mob spawner's tile entity, with its spawning logic.
package net.minecraft.tileentity;

public class TileEntityMobSpawner extends TileEntity {

    private final MobSpawnerBaseLogic spawnerLogic = new MobSpawnerBaseLogic();

    public MobSpawnerBaseLogic func_145881_a() {
        return spawnerLogic;
    }
}
