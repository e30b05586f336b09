/*
 * Client side of the proxy. At init it loads the belt model and registers three key bindings, J, K
 * and H by default. When Baubles renders the worn belt on the body, it draws the loaded OBJ groups
 * with the belt texture.
 */
package net.calvetia.beltmod;

import baubles.api.render.IRenderBauble;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.calvetia.luckythanos.client.model.obj.GroupObject;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ClientProxy extends CommonProxy {


    static KeyBinding action1 = new KeyBinding("key.beltaction1", Keyboard.KEY_J, "key.categories.beltmod");
    static KeyBinding action2 = new KeyBinding("key.beltaction2", Keyboard.KEY_K, "key.categories.beltmod");
    static KeyBinding action3 = new KeyBinding("key.beltaction3", Keyboard.KEY_H, "key.categories.beltmod");

    @Override
    public void register() {
        // Keeps CommonProxy's shared setup, then loads the OBJ model before any render call needs
        // it.
        super.register();
        ModelRegistry.register();

        ClientRegistry.registerKeyBinding(action1);
        ClientRegistry.registerKeyBinding(action2);
        ClientRegistry.registerKeyBinding(action3);
    }
    
    ResourceLocation rl = new ResourceLocation("beltmod:textures/belt.png"); 

    @Override
    public void renderBelt(ItemStack stack, EntityPlayer player, IRenderBauble.RenderType type, float partialTicks) {
        
        // Other render types draw nothing. The transforms act on vertices in reverse order: the
        // model's y range of -0.35 to 0 from ModelRegistry is flipped to 0 to 0.35, then shifted
        // to 0.5 to 0.85.
        if (type == IRenderBauble.RenderType.BODY) {
            GL11.glPushMatrix();
            Minecraft.func_71410_x().field_71446_o.func_110577_a(rl);
            GL11.glTranslated(0, 0.5, 0);
            GL11.glScaled(1, -1, -1);

            for (GroupObject go : ModelRegistry.belt) {
                go.render();
            }
            // Restores the matrix pushed above, so the shift and flip don't carry into later
            // rendering.
            GL11.glPopMatrix();
        }
    }

}
