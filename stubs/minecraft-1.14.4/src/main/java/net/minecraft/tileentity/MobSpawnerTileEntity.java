// Stand-in for Minecraft 1.14.4: a spawner's state: what it spawns.
package net.minecraft.tileentity;

import net.minecraft.world.spawner.AbstractSpawner;

public class MobSpawnerTileEntity extends TileEntity {

    private final AbstractSpawner spawnerLogic = new AbstractSpawner();

    public AbstractSpawner func_145881_a() {
        return spawnerLogic;
    }
}
