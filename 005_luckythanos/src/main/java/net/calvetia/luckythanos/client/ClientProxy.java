/*
 * Client-side proxy that adds client work on top of the common lifecycle steps: model registration
 * in pre-init and binding the block renderer in init, each after the superclass step. It also
 * supplies the client's world and a helper that draws one textured quad.
 */
package net.calvetia.luckythanos.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.calvetia.luckythanos.common.CommonProxy;
import net.calvetia.luckythanos.common.TileEntityLuckyPixelmon;

import org.lwjgl.opengl.GL11;

public class ClientProxy extends CommonProxy{
	
	@Override
	public void preInit() {
		super.preInit();
                ModelRegistry.register();
	}

	@Override
	public void init() {
		super.init();
		// Blocks backed by TileEntityLuckyPixelmon are drawn by this renderer instead of a static
		// block model.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLuckyPixelmon.class, new TileEntityLuckyPixelmonRender());
	}
	
        @Override
	public World getWorld() {
		// Returns the world held by the running client instance.
		return Minecraft.func_71410_x().field_71441_e;
	}
        
	/**
	 * Binds rl, then emits one quad in the plane z = zCoord, from (x, y) to (x+width, y+height).
	 * The V coordinate grows with y, so maxV sits on the y+height edge. For example, width 2 and
	 * height 1 at the origin gives corners (0,1), (2,1), (2,0) and (0,0).
	 */
	@Override
	public void drawTexturedModalRect(ResourceLocation rl, double xCoord, double yCoord, double zCoord, double minU, double minV, double maxU, double maxV, double width, double height) {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(rl);
                Tessellator tessellator = Tessellator.func_178181_a();
                BufferBuilder bufferbuilder  = tessellator.func_178180_c();
                // The vertex format carries position plus texture. Each vertex below must
                // therefore supply exactly a position, then UVs, then end the vertex.
                bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                bufferbuilder.func_181662_b(xCoord, yCoord + height, zCoord).func_187315_a(minU, maxV).func_181675_d();
                bufferbuilder.func_181662_b(xCoord + width, yCoord + height, zCoord).func_187315_a(maxU, maxV).func_181675_d();
                bufferbuilder.func_181662_b(xCoord + width, yCoord, zCoord).func_187315_a(maxU, minV).func_181675_d();
                bufferbuilder.func_181662_b(xCoord, yCoord, zCoord).func_187315_a(minU, minV).func_181675_d();
		// Nothing reaches the screen until this draw call submits the buffered quad.
		tessellator.func_78381_a();
	}
        
}
