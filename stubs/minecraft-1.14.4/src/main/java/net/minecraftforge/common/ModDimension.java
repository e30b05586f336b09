// Stand-in for Forge 1.14.4: a mod's kind of dimension, registered by name.
package net.minecraftforge.common;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ModDimension extends ForgeRegistryEntry<ModDimension> {
}
