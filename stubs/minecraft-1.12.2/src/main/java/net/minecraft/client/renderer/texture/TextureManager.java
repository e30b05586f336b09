// Stand-in for Minecraft 1.12.2: binds textures for drawing; it keeps the one bound last.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    public ResourceLocation boundTexture;

    public void func_110577_a(ResourceLocation resource) {
        boundTexture = resource;
    }
}
