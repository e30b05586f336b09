// Stand-in for Minecraft 1.14.4: a potion effect; the game's own are registered here.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {

    static {
        for (String name : new String[]{"speed", "slowness", "strength", "instant_health", "instant_damage", "regeneration"}) {
            ForgeRegistries.POTIONS.register(new Effect().setRegistryName(name));
        }
    }
}
