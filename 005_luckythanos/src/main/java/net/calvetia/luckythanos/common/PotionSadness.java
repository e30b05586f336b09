/*
 * Defines the sadness potion: colour 0x8888AA, three attribute modifiers, no curative items, and
 * an 18x18 icon drawn through the proxy's drawTexturedModalRect in both the inventory and the HUD.
 * The icon shows only if the active proxy's drawTexturedModalRect does something, since the
 * CommonProxy version is empty.
 */
package net.calvetia.luckythanos.common;

import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.calvetia.luckythanos.LuckyThanosMod;

import scala.actors.threadpool.Arrays;

public class PotionSadness extends Potion{

    public PotionSadness() {
        super(true, 0x8888AA);
        super.setRegistryName("luckythanos", "sadness");
        super.func_76390_b("potion.sadness.name");
        // The three UUID strings differ only in their last digit, so each modifier has its own id.
        // The first two pass -0.1 with 1, and the third passes -1.0 with 0.
        super.func_111184_a(SharedMonsterAttributes.field_111263_d, "A1B745FC-0010-0b16-0000-A1B745FC0000", -0.1F, 1);
        super.func_111184_a(SharedMonsterAttributes.field_188790_f, "A1B745FC-0010-0b16-0000-A1B745FC0001", -0.1F, 1);
        super.func_111184_a(SharedMonsterAttributes.field_188792_h, "A1B745FC-0010-0b16-0000-A1B745FC0002", -1.0F, 0);
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        // An empty list, so no item is listed as curing this effect.
        return Arrays.asList(new ItemStack[0]);
    }

    /**
     * One ResourceLocation shared by both render methods below.
     */
    ResourceLocation rl = new ResourceLocation("luckythanos", "textures/sadness.png");
    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventoryEffect(PotionEffect effect, Gui gui, int x, int y, float z) {
        // In the inventory the icon sits at offset (6, 7) and on the HUD at (3, 3.5), both
        // covering UV 0 to 1.
        LuckyThanosMod.proxy.drawTexturedModalRect(rl, x + 6, y + 7, z, 0.0, 0.0, 1.0, 1.0, 18.0, 18.0);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderHUDEffect(PotionEffect effect, Gui gui, int x, int y, float z, float alpha)
    {
        LuckyThanosMod.proxy.drawTexturedModalRect(rl, x + 3, y + 3.5, z, 0.0, 0.0, 1.0, 1.0, 18.0, 18.0);
    }


}
