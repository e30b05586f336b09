// Stand-in for Minecraft 1.12.2: the item of a block; used on a block it places its block beside it and posts
// Forge's place event.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;

public class ItemBlock extends Item {

    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (tab == func_77640_w()) {
            field_150939_a.func_149666_a(tab, items);
        }
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Always places beside the hit block and succeeds; the game first checks replaceable
        // targets, space and build rights, and lets the place event cancel it.
        ItemStack stack = player.func_184586_b(hand);
        BlockPos place = pos.func_177972_a(facing);
        BlockSnapshot replaced = new BlockSnapshot(worldIn, place, worldIn.func_180495_p(place));
        worldIn.func_175656_a(place, field_150939_a.func_176223_P());
        field_150939_a.func_180633_a(worldIn, place, field_150939_a.func_176223_P(), player, stack);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(replaced, player));
        stack.func_190920_e(stack.func_190916_E() - 1);
        return EnumActionResult.SUCCESS;
    }
}
