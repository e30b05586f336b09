// Stand-in for Minecraft 1.12.2: a world's name.
package net.minecraft.world.storage;

public class WorldInfo {

    private final String levelName;

    public WorldInfo(String levelName) {
        this.levelName = levelName;
    }

    public String func_76065_j() {
        return levelName;
    }
}
