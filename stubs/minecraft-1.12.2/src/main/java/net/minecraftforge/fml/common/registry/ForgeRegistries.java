// Stand-in for Forge 1.12.2: the older name of the game's registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = net.minecraftforge.registries.ForgeRegistries.ITEMS;
    public static final IForgeRegistry<Potion> POTIONS = net.minecraftforge.registries.ForgeRegistries.POTIONS;
}
