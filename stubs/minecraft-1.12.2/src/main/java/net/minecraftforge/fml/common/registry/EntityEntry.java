// Stand-in for Forge 1.12.2: an entity type's registry entry.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {

    private final Class<? extends Entity> cls;
    private final String name;

    public EntityEntry(Class<? extends Entity> cls, String name) {
        this.cls = cls;
        this.name = name;
    }

    public Class getEntityClass() {
        return cls;
    }

    public String getName() {
        return name;
    }

    public Entity newInstance(World world) {
        return EntityList.func_191304_a(cls, world);
    }
}
