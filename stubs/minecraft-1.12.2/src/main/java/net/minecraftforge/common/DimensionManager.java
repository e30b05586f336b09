// Stand-in for Forge 1.12.2: the server's worlds by dimension id.
package net.minecraftforge.common;

import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class DimensionManager {

    public static WorldServer getWorld(int id) {
        for (WorldServer world : FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c) {
            if (world.field_73011_w.getDimension() == id) {
                return world;
            }
        }
        return null;
    }
}
