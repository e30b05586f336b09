// Stand-in for Minecraft 1.12.2: an entity's synced data by key.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

public class EntityDataManager {

    private final Map<DataParameter<?>, Object> entries = new HashMap<>();

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        // Registering a key twice overwrites here; the game throws.
        entries.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        return (T) entries.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        entries.put(key, value);
    }
}
