// Stand-in for Minecraft 1.14.4: an enchantment; the game's own are registered here.
package net.minecraft.enchantment;

import net.minecraft.util.registry.Registry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {

    static {
        for (String name : new String[]{"protection", "sharpness", "efficiency", "unbreaking"}) {
            Registry.field_212628_q.register(new Enchantment().setRegistryName(name));
        }
    }
}
