// Stand-in for Minecraft 1.14.4: a world on the server, saved in a folder; its tick updates every entity once.
package net.minecraft.world.server;

import java.io.File;
import java.util.ArrayList;
import java.util.stream.Stream;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.SaveHandler;

public class ServerWorld extends World {

    private final MinecraftServer server;
    private final SaveHandler saveHandler;

    public ServerWorld(MinecraftServer server, File directory, DimensionType type) {
        super(false, type);
        this.server = server;
        saveHandler = new SaveHandler(directory);
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    public SaveHandler func_217485_w() {
        return saveHandler;
    }

    public Stream<Entity> getEntities() {
        return new ArrayList<>(field_72996_f).stream();
    }

    /** Updates every entity once; removed ones leave the world. */
    public void tick() {
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L && entity.field_70170_p == this) {
                entity.func_70071_h_();
            }
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
    }
}
