// Stand-in for Forge 1.14.4: a registry entry with its name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistryEntry<V> {

    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        return (V) this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
