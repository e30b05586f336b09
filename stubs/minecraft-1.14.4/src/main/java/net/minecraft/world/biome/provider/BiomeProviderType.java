// Stand-in for Minecraft 1.14.4: the kinds of biome provider; the mods name the one-biome kind.
package net.minecraft.world.biome.provider;

public class BiomeProviderType {

    public static final BiomeProviderType field_205461_c = new BiomeProviderType();

    public SingleBiomeProviderSettings func_205458_a() {
        return new SingleBiomeProviderSettings();
    }

    public BiomeProvider func_205457_a(SingleBiomeProviderSettings settings) {
        return new BiomeProvider();
    }
}
