// Stand-in for Forge 1.12.2: a registry of named entries.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {

    Class<V> getRegistrySuperType();

    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);

    V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    List<V> getValues();

    default Collection<V> getValuesCollection() {
        return getValues();
    }
}
