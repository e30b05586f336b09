// Stand-in for Minecraft 1.12.2: the host renderer's GL state; the calls do nothing here.
package net.minecraft.client.renderer;

public class GlStateManager {

    public static void func_179138_g(int texture) {
    }

    public static void func_179090_x() {
    }
}
