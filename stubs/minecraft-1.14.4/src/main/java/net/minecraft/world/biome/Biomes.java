// Stand-in for Minecraft 1.14.4: the game's biomes that the mods name.
package net.minecraft.world.biome;

public class Biomes {

    public static final Biome field_76778_j = new Biome(Biome.RainType.NONE, 0x000000);
    public static final Biome field_76779_k = new Biome(Biome.RainType.NONE, 0x000000);
}
