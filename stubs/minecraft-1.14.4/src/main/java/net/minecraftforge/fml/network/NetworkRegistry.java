// Stand-in for Forge 1.14.4: makes a mod's network channel.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {

    /**
     * Ignores every argument, so channel versions go unchecked, unlike Forge.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        return new SimpleChannel();
    }
}
