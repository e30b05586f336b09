// Stand-in for Minecraft 1.14.4: a registry of named entries, in the order they were registered.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Registry<T extends ForgeRegistryEntry<?>> implements Iterable<T> {

    public static final Registry<Item> field_212630_s = new Registry<>(Item.class);
    public static final Registry<Enchantment> field_212628_q = new Registry<>(Enchantment.class);

    public final Class<T> type;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(Class<T> type) {
        this.type = type;
    }

    public T register(T entry) {
        entries.put(entry.getRegistryName(), entry);
        return entry;
    }

    @SafeVarargs
    public final void registerAll(T... values) {
        for (T value : values) {
            register(value);
        }
    }

    public T getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public Collection<T> getValues() {
        return new ArrayList<>(entries.values());
    }

    public T func_186801_a(Random random) {
        // An empty registry throws here, since nextInt(0) does, where Minecraft's returns null.
        return new ArrayList<>(entries.values()).get(random.nextInt(entries.size()));
    }

    @Override
    public Iterator<T> iterator() {
        return getValues().iterator();
    }
}
