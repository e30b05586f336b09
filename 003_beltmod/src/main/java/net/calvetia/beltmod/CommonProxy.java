/*
 * Server-side proxy whose two hooks do nothing and are overridden by ClientProxy; Forge injects
 * itemBelt from the item registered as "beltmod:belt".
 */
package net.calvetia.beltmod;

import baubles.api.render.IRenderBauble;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class CommonProxy {
    
    @GameRegistry.ObjectHolder("beltmod:belt")
    public static ItemBelt itemBelt;
    
    public void register(){
        
    }
    
    public void renderBelt(ItemStack stack, EntityPlayer player, IRenderBauble.RenderType type, float partialTicks){
        
    }

}
