// Stand-in for Minecraft 1.12.2: a named loot entry.
package net.minecraft.world.storage.loot;

public abstract class LootEntry {

    private final String entryName;

    protected LootEntry(String entryName) {
        this.entryName = entryName;
    }

    public String getEntryName() {
        return entryName;
    }
}
