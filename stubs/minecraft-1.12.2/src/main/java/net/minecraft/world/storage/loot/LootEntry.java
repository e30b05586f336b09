// Stand-in for Minecraft 1.12.2: a weighted loot entry.
package net.minecraft.world.storage.loot;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootEntry {

    private final int weight;
    private final int quality;
    private final LootCondition[] conditions;
    private final String entryName;

    protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
        this.weight = weight;
        this.quality = quality;
        this.conditions = conditions;
        this.entryName = entryName;
    }

    public String getEntryName() {
        return entryName;
    }
}
