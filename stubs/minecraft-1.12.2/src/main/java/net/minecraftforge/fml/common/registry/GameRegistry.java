// Stand-in for Forge 1.12.2: the object holder annotation the loader fills after registration, and tile entity
// registration.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ObjectHolder {
        String value();
    }
}
