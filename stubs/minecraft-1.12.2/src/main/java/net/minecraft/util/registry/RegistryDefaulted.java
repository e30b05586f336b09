// Stand-in for Minecraft 1.12.2: a map that answers a default value for a missing key.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class RegistryDefaulted<K, V> {

    private final Map<K, V> map = new HashMap<>();
    private final V defaultObject;

    public RegistryDefaulted(V defaultObject) {
        this.defaultObject = defaultObject;
    }

    public void func_82595_a(K key, V value) {
        map.put(key, value);
    }

    public V func_82594_a(K key) {
        return map.getOrDefault(key, defaultObject);
    }
}
