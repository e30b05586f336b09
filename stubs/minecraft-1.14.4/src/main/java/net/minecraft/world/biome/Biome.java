// Stand-in for Minecraft 1.14.4: a biome: what falls from its sky and its sky's colour.
package net.minecraft.world.biome;

public class Biome {

    public enum RainType {
        NONE, RAIN
    }

    private final RainType precipitation;
    public final int skyColor;

    public Biome(RainType precipitation, int skyColor) {
        this.precipitation = precipitation;
        this.skyColor = skyColor;
    }

    public RainType func_201851_b() {
        return precipitation;
    }
}
