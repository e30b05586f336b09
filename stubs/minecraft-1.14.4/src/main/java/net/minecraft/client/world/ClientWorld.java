// Stand-in for Minecraft 1.14.4: the client's copy of a world.
package net.minecraft.client.world;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ClientWorld extends World {

    public ClientWorld(DimensionType type) {
        super(true, type);
    }

    public Iterable<Entity> func_217416_b() {
        return field_72996_f;
    }
}
