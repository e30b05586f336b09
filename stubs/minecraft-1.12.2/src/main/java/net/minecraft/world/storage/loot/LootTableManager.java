// Stand-in for Minecraft 1.12.2: loads each loot table once (empty: the game's own tables are not shipped) and posts LootTableLoadEvent for it.
package net.minecraft.world.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootTableManager {

    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable func_186521_a(ResourceLocation name) {
        return tables.computeIfAbsent(name, n -> {
            LootTable table = new LootTable(new LootPool[0]);
            return MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(n, table)) ? new LootTable(new LootPool[0]) : table;
        });
    }
}
