// Stand-in for Forge 1.12.2: binds tile entity renderers by tile entity class; the host's renderer reads them.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {

    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new HashMap<>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer) {
        renderers.put(tileEntityClass, renderer);
    }
}
