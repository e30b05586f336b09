// Stand-in for Minecraft 1.12.2: the client, holding its world, texture manager and item colour handlers.
package net.minecraft.client;

import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    public final ItemColors itemColors = new ItemColors();
    public World field_71441_e;
    private final TextureManager field_71446_o = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }
}
