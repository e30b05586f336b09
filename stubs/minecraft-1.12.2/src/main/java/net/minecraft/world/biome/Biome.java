// Stand-in for Minecraft 1.12.2: a biome with its rainfall.
package net.minecraft.world.biome;

public class Biome {

    private final float rainfall;

    public Biome(float rainfall) {
        this.rainfall = rainfall;
    }

    public float func_76727_i() {
        return rainfall;
    }
}
