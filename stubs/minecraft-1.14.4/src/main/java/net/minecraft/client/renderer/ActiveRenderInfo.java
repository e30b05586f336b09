// Stand-in for Minecraft 1.14.4: the camera of the view being rendered; the host's renderer keeps no camera state.
package net.minecraft.client.renderer;

public class ActiveRenderInfo {

    public void func_216781_o() {
    }
}
