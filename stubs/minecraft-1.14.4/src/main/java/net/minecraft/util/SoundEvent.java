// Stand-in for Minecraft 1.14.4: a sound by name; the game's own that the mods name are registered here.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {

    static {
        ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(new ResourceLocation("ambient.underwater.enter")));
    }

    public SoundEvent(ResourceLocation name) {
        setRegistryName(name.toString());
    }
}
