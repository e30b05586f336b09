// Stand-in for Forge 1.12.2: the object holder annotation the loader fills after registration, and the tile entity
// types by name.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {

    public static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new HashMap<>();

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        tileEntities.put(key, tileEntityClass);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ObjectHolder {
        String value();
    }
}
