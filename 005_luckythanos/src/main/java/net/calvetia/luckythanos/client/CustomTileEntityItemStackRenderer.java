package net.calvetia.luckythanos.client;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.Vec3d;
import net.calvetia.luckythanos.common.TileEntityLuckyPixelmon;

import org.lwjgl.opengl.GL11;

/**
 * Draws an item stack by rendering a single reusable tile entity through a tile entity special
 * renderer. Each call first sets the tile's type from the stack and its world to the client's
 * world. The renderer instance is then created lazily from its class, and the draw is wrapped in
 * saved and restored GL state with a fixed scale, translation and rotation.
 */
public class CustomTileEntityItemStackRenderer<T extends TileEntity> extends TileEntityItemStackRenderer{

    /**
     * One tile entity is shared by every stack drawn here. Its type is overwritten before each
     * render.
     */
    final T tes;
    /**
     * Stays null until the first render creates it from tesrclass.
     */
    TileEntitySpecialRenderer<T> tesr;
    final Class<? extends TileEntitySpecialRenderer<T>> tesrclass;
    final Vec3d scale;
    final Vec3d translation;
    /**
     * Angles in degrees around x, y and z.
     */
    final Vec3d rotation;
    
    public CustomTileEntityItemStackRenderer(T tes, Class<? extends TileEntitySpecialRenderer<T>> tesrclass, Vec3d scale, Vec3d translation, Vec3d rotation) {
        super();
        this.tes = tes;
        this.tesrclass = tesrclass;
        this.scale = scale;
        this.translation = translation;
        this.rotation = rotation;
    }

    /**
     * Render this specific item with the given partial ticks.
     */
    public void func_192838_a(ItemStack stack, float partialTicks) {
        // Stacks with tag data set the type; a stack without it gets "thanos", the type it places.
        // The cast requires T to be TileEntityLuckyPixelmon.
        if(stack.func_77978_p() != null){
            ((TileEntityLuckyPixelmon) this.tes).type = stack.func_77978_p().func_74779_i("typeStr");
        } else {
            ((TileEntityLuckyPixelmon) this.tes).type = "thanos";
        }
        // The world is reset on every call, so the tile sees whichever world the client currently
        // holds.
        tes.func_145834_a(Minecraft.func_71410_x().field_71441_e);
        // Creation needs a public no-argument constructor. On failure the error is logged, tesr
        // stays null, nothing is drawn, and the next call tries again.
        if (tesr == null) {
            try {
                tesr = tesrclass.newInstance();
            } catch (Exception ex) {
                Logger.getLogger(CustomTileEntityItemStackRenderer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (tesr != null) {
            GL11.glPushAttrib(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT); // save GL state changed by the renderer
            // Switches to the lightmap texture unit to query whether texturing is enabled there.
            // The next call returns to the default unit.
            GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
            boolean lightMapTexState = GL11.glGetBoolean(GL11.GL_TEXTURE_2D); // save lightmap enabled state (to restore after render)
            GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
            GL11.glPushMatrix();
            // GL multiplies these in order, so model points are rotated about x, then y, then z,
            // then translated, and then scaled. A translation of 0.5 under scale 0.5 moves a point
            // by 0.25.
            GL11.glScaled(scale.field_72450_a, scale.field_72448_b, scale.field_72449_c);
            GL11.glTranslated(translation.field_72450_a, translation.field_72448_b, translation.field_72449_c);
            GL11.glRotated(rotation.field_72449_c, 0, 0, 1);
            GL11.glRotated(rotation.field_72448_b, 0, 1, 0);
            GL11.glRotated(rotation.field_72450_a, 1, 0, 0);
                // Drawn at the local origin with destroy stage 0, since the matrix above already
                // places it.
                tesr.func_192841_a(tes, 0, 0, 0, partialTicks, 0, 0);
            GL11.glPopMatrix();
            // Only a lightmap unit that was off beforehand needs fixing. Texturing is turned back
            // off on that unit, and the default unit is made active again.
            if (!lightMapTexState) {
                // restore lightmap enabled state
                GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
                GlStateManager.func_179090_x();
                GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
            }
            GL11.glPopAttrib();
        }
    }

    /**
     * Stack renders without a frame fraction use partialTicks 0.
     */
    public void func_179022_a(ItemStack stack) {
        func_192838_a(stack, 0);
    }
}
