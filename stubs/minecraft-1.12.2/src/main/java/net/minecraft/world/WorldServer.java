// Stand-in for Minecraft 1.12.2: the server's world, with its loot tables.
package net.minecraft.world;

import net.minecraft.world.storage.loot.LootTableManager;

public class WorldServer extends World {

    private final LootTableManager lootTable = new LootTableManager();

    public WorldServer() {
        super(false);
    }

    public LootTableManager func_184146_ak() {
        return lootTable;
    }
}
