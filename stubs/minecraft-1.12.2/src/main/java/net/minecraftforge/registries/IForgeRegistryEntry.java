// Stand-in for Forge 1.12.2: something with a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    ResourceLocation getRegistryName();

    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {

        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            // Overwrites a name that is already set; Forge throws an IllegalStateException
            // instead.
            registryName = name;
            return (T) this;
        }

        public final T setRegistryName(String name) {
            return setRegistryName(new ResourceLocation(name));
        }

        public final T setRegistryName(String modid, String name) {
            return setRegistryName(new ResourceLocation(modid, name));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
