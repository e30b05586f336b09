// Stand-in for Forge 1.14.4: the registry events, posted on the MOD bus once per registry.
package net.minecraftforge.event;

import net.minecraft.util.registry.Registry;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class RegistryEvent {

    public static class Register<T extends ForgeRegistryEntry<?>> extends GenericEvent<T> {

        private final Registry<T> registry;

        public Register(Registry<T> registry) {
            super(registry.type);
            this.registry = registry;
        }

        public Registry<T> getRegistry() {
            return registry;
        }
    }
}
