// Stand-in for Forge 1.12.2: the older name of the game's registries.
package net.minecraftforge.fml.common.registry;

public class ForgeRegistries extends net.minecraftforge.registries.ForgeRegistries {
}
