// Stand-in for Minecraft 1.12.2: a loot entry that rolls another table.
package net.minecraft.world.storage.loot;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootEntryTable extends LootEntry {

    public final ResourceLocation field_186371_a;

    public LootEntryTable(ResourceLocation table, int weight, int quality, LootCondition[] conditions, String entryName) {
        super(entryName);
        field_186371_a = table;
    }
}
