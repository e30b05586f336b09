// Stand-in for Forge 1.12.2: the registry event, posted once per registry for mods to register into it.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends GenericEvent<T> {

    RegistryEvent(Class<T> type) {
        super(type);
    }

    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {

        private final IForgeRegistry<T> registry;

        public Register(IForgeRegistry<T> registry) {
            super(registry.getRegistrySuperType());
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}
