// Stand-in for Minecraft 1.12.2: a world's dimension.
package net.minecraft.world;

/**
 * A plain dimension id; the game's class is abstract.
 */
public class WorldProvider {

    private int dimension;

    public WorldProvider() {
    }

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }

    public boolean func_76569_d() {
        return dimension == 0;
    }
}
