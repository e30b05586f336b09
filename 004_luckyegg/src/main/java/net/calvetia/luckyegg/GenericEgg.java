/*
 * Base class for the egg items, usable both by a player on a block and from a dispenser. Both
 * paths funnel into the subclass's abstract int-coordinate onItemUse, and both first build
 * LuckyEgg's mob lists through processMobs if the built flag is still false. The constructor sets
 * the names and the creative tab, and hands this item to BlockDispenser.field_149943_a as its own
 * dispense behaviour, which is why the class implements IBehaviorDispenseItem. initModel is
 * client-only and is called from ClientEventHandler.
 */
package net.calvetia.luckyegg;

import net.minecraft.block.BlockDispenser;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class GenericEgg extends Item implements IBehaviorDispenseItem {

    int mainColor;
    int secondaryColor;

    public GenericEgg(String name, int mainColor, int secondaryColor) {
        setRegistryName(LuckyEgg.modid, name);
        super.func_77655_b(LuckyEgg.modid + "." + name);
        this.mainColor = mainColor;
        this.secondaryColor = secondaryColor;
        super.func_77637_a(CreativeTabs.field_78026_f);
        field_77787_bX = false;
        field_77777_bU = 16;
        // The same instance is passed as both key and behaviour, so each egg subclass dispenses
        // through func_82482_a below.
        BlockDispenser.field_149943_a.func_82595_a(this, this);
    }
    public boolean func_77645_m() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public void initModel() {
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }

    public abstract boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, int pos_x, int pos_y, int pos_z, int side, float hitX, float hitY, float hitZ);

    /**
     * Unpacks the BlockPos into three ints and the facing into a single int so subclasses see one
     * signature. The result is SUCCESS when onItemUse returns true, otherwise PASS.
     */
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!LuckyEgg.built) {
            LuckyEgg.processMobs(worldIn);
        }
        if (onItemUse(player.func_184586_b(hand), player, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), facing.func_176745_a(), hitX, hitY, hitZ)) {
            // The stack is only reduced when both worldIn.field_72995_K and
            // player.func_184812_l_() are false. The hand then gets ItemStack.field_190927_a once
            // the count reaches zero, or a copy of the reduced stack otherwise.
            if (!worldIn.field_72995_K) {
                if (!player.func_184812_l_()) {
                    player.func_184586_b(hand).func_190920_e(player.func_184586_b(hand).func_190916_E() - 1);
                    if (player.func_184586_b(hand).func_190916_E()<= 0) {
                        player.func_184611_a(hand, ItemStack.field_190927_a);
                    } else {
                        player.func_184611_a(hand, player.func_184586_b(hand).func_77946_l());
                    }
                }
            }
            return EnumActionResult.SUCCESS;
        } else {
            return EnumActionResult.PASS;
        }
    }

    /**
     * Dispenser path: the player is null and side and hit offsets are all 0, so onItemUse
     * implementations must accept a null player. One item is consumed only on success. For
     * example, a single egg that spawns leaves count 0, and ItemStack.field_190927_a is returned
     * instead of a copy.
     */
    public ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
        if (!LuckyEgg.built) {
            LuckyEgg.processMobs(source.func_82618_k());
        }
        if (onItemUse(stack, null, source.func_82618_k(), (int) Math.floor(source.func_82615_a()), (int) source.func_82617_b(), (int) Math.floor(source.func_82616_c()), 0, 0, 0, 0)) {
            stack.func_190920_e(stack.func_190916_E() - 1);
        }
        if (stack.func_190916_E()<= 0) {
            return ItemStack.field_190927_a;
        }
        return stack.func_77946_l();
    }

}
