// Stand-in for Minecraft 1.12.2: a loot table as its list of pools.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {

    private final List<LootPool> pools;

    public LootTable(LootPool[] pools) {
        this.pools = new ArrayList<>(List.of(pools));
    }

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public LootPool getPool(String name) {
        return pools.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }
}
