// Stand-in for Minecraft 1.12.2: the server's world, with its loot tables and its save folder.
package net.minecraft.world;

import java.io.File;

import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Name and save folder are fixed, New World under saves, unlike the game's, which come from the
 * save.
 */
public class WorldServer extends World {

    private final LootTableManager lootTable = new LootTableManager();
    private final WorldInfo worldInfo = new WorldInfo("New World");
    private final ISaveHandler saveHandler = new ISaveHandler(new File("saves", worldInfo.func_76065_j()));

    public WorldServer() {
        super(false);
    }

    public LootTableManager func_184146_ak() {
        return lootTable;
    }

    public ISaveHandler func_72860_G() {
        return saveHandler;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    public void func_152344_a(Runnable task) {
        FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(task);
    }
}
