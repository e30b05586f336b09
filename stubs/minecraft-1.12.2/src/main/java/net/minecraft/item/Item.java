// Stand-in for Minecraft 1.12.2: an item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        tabToDisplayOn = tab;
        return this;
    }

    /** Used on a block by a player: the game calls this for the held stack's item. */
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }
}
