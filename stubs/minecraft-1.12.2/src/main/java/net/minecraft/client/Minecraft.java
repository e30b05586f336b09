// Stand-in for Minecraft 1.12.2: the client, holding its item colour handlers.
package net.minecraft.client;

import net.minecraft.client.renderer.color.ItemColors;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    public final ItemColors itemColors = new ItemColors();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
