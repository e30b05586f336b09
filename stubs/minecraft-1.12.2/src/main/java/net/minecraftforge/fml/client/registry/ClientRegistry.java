// Stand-in for Forge 1.12.2: binds tile entity renderers by tile entity class, which the host's renderer reads, and
// registers key bindings with the client's settings.
package net.minecraftforge.fml.client.registry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {

    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new HashMap<>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer) {
        renderers.put(tileEntityClass, renderer);
    }

    public static void registerKeyBinding(KeyBinding key) {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        settings.field_74324_K = Arrays.copyOf(settings.field_74324_K, settings.field_74324_K.length + 1);
        settings.field_74324_K[settings.field_74324_K.length - 1] = key;
    }
}
