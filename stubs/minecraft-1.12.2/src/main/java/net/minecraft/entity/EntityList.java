// Stand-in for Minecraft 1.12.2: the entity types, read from ForgeRegistries.ENTITIES.
package net.minecraft.entity;

import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityList {

    public static Set<ResourceLocation> func_180124_b() {
        return ForgeRegistries.ENTITIES.getKeys();
    }

    public static Class<? extends Entity> getClass(ResourceLocation key) {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(key);
        return entry == null ? null : entry.getEntityClass();
    }

    public static ResourceLocation func_191306_a(Class<? extends Entity> clazz) {
        return ForgeRegistries.ENTITIES.getValues().stream().filter(e -> e.getEntityClass() == clazz).map(EntityEntry::getRegistryName).findFirst().orElse(null);
    }

    /** Builds an entity through its (World) constructor; null when it can't be built. */
    public static Entity func_191304_a(Class<? extends Entity> clazz, World world) {
        try {
            return clazz.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
