/*
 * Defines the belt bauble, which is worn in the Baubles belt slot and drawn through the side
 * proxy. It keeps three countdowns in its NBT tag. PacketAction's handler sets them when a belt
 * action fires. onWornTick lowers each one by one per call, tells the wearer when one reaches
 * zero, and writes all three back.
 */
package net.calvetia.beltmod;

import baubles.api.BaubleType;
import baubles.api.IBauble;
import baubles.api.render.IRenderBauble;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBelt extends Item implements IBauble, IRenderBauble {

    public ItemBelt() {
        // Must match the "beltmod:belt" object holder in CommonProxy, or itemBelt is not filled.
        setRegistryName("beltmod:belt");
        func_77637_a(CreativeTabs.field_78026_f);
        func_77655_b("beltmod.belt");
    }
    
    

    @Override
    public BaubleType getBaubleType(ItemStack itemstack) {
        return BaubleType.BELT;
    }

    @Override
    public void onPlayerBaubleRender(ItemStack stack, EntityPlayer player, RenderType type, float partialTicks) {
        // Goes through the proxy, so the GL drawing in ClientProxy runs only on the client;
        // CommonProxy's version is empty.
        BeltMod.proxy.renderBelt(stack, player, type, partialTicks);
    }
    
    @SideOnly(Side.CLIENT)
    public void initModel() {
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }

    @Override
    public boolean willAutoSync(ItemStack itemstack, EntityLivingBase player) {
        // Lets Baubles sync changes to this stack to clients, including the counters rewritten on
        // each worn tick.
        return true;
    }

    @Override
    public void onWornTick(ItemStack itemStack, EntityLivingBase player) {

        World world = player.field_70170_p;
        if (!world.field_72995_K) {
            // A missing key reads as -1, the resting value that means no countdown is running.
            int defaultTick = -1;
            int cooldown = -1;
            int cooldown2 = -1;
            if (!itemStack.func_77942_o()) {
                itemStack.func_77982_d(new NBTTagCompound());
            }

            if (itemStack.func_77978_p().func_74764_b("defaultTick")) {
                defaultTick = itemStack.func_77978_p().func_74762_e("defaultTick");

            }
            if (itemStack.func_77978_p().func_74764_b("cooldown")) {
                cooldown = itemStack.func_77978_p().func_74762_e("cooldown");
            }
            if (itemStack.func_77978_p().func_74764_b("cooldown2")) {
                cooldown2 = itemStack.func_77978_p().func_74762_e("cooldown2");
            }
            // Only values above -1 drop, so a counter stops at -1. Example: a stored cooldown of 1
            // becomes 0 and triggers the message below, the next call stores -1, and later calls
            // leave it there.
            if(cooldown > -1){
                cooldown--;
            }
            if(cooldown2 > -1){
                cooldown2--;
            }
            if (defaultTick > -1) {

                defaultTick--;

            }
            if (defaultTick == 0) {
                player.func_145747_a(new TextComponentString("Default recipe effect has worn off."));
            }
            if(cooldown == 0){
                player.func_145747_a(new TextComponentString("Belt Action 1 cooled down!"));
            }
            if(cooldown2 == 0){
                player.func_145747_a(new TextComponentString("Belt Action 2 cooled down!"));
            }
            // All three keys are written on every call, so a fresh stack gains them with the value
            // -1.
            itemStack.func_77978_p().func_74768_a("defaultTick", defaultTick);
            itemStack.func_77978_p().func_74768_a("cooldown", cooldown);
            itemStack.func_77978_p().func_74768_a("cooldown2", cooldown2);
        }
    }

}
