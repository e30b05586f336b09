// Stand-in for Forge 1.12.2: the registered dimensions, and the server's worlds by dimension id.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class DimensionManager {

    /** The mods' dimensions by id; the server makes a world for each as it starts. */
    public static final Map<Integer, DimensionType> dimensions = new LinkedHashMap<>();

    public static void registerDimension(int id, DimensionType type) {
        dimensions.put(id, type);
    }

    /** The first id past the game's own -1, 0 and 1 that no dimension has. */
    public static int getNextFreeDimId() {
        int id = 2;
        while (dimensions.containsKey(id)) {
            id++;
        }
        return id;
    }

    public static WorldServer getWorld(int id) {
        for (WorldServer world : FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c) {
            if (world.field_73011_w.getDimension() == id) {
                return world;
            }
        }
        return null;
    }
}
