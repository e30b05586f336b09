// Stand-in for Minecraft 1.12.2: a named pool of loot entries.
package net.minecraft.world.storage.loot;

import java.util.List;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootPool {

    private final List<LootEntry> lootEntries;
    private final String name;

    /**
     * Conditions and roll ranges are dropped; only entries and name stay.
     */
    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
        this.lootEntries = List.of(entries);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public LootEntry getEntry(String name) {
        return lootEntries.stream().filter(e -> e.getEntryName().equals(name)).findFirst().orElse(null);
    }
}
