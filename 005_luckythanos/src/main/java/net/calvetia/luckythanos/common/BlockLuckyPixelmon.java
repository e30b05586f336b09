/*
 * Defines a non-solid block backed by a TileEntityLuckyPixelmon, which holds its variant as a type
 * string. The creative list offers two stacks tagged typeStr "thanos" and "lucky". func_180633_a
 * copies the stack's typeStr and a rotation snapped to a multiple of 90 into the tile entity, and
 * getPickBlock builds a stack back from that type. func_176208_a, given a player, runs one
 * ThanosAction picked at random and plays its sound, and getDrops returns nothing.
 */
package net.calvetia.luckythanos.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.calvetia.luckythanos.common.actions.ThanosAction;
import net.calvetia.luckythanos.common.actions.ThanosActions;

public class BlockLuckyPixelmon extends BlockContainer {

    protected BlockLuckyPixelmon()
    {
        super(Material.field_151573_f);
        super.func_149711_c(2F);
        super.func_149672_a(SoundType.field_185859_l);
        super.setRegistryName(new ResourceLocation("luckythanos", "blocklp"));
        super.func_149663_c("blocklp");
        super.func_149647_a(CommonProxy.CREATIVETAB_THANOS);
        super.field_149785_s = true;
        super.field_149786_r = 0;
        super.field_149787_q = false;
    }

    /**
     * The same tile entity type is returned for every meta value.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityLuckyPixelmon();
    }

    @Override
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
    {
        // Each stack gets its own new compound, so the two entries never share tag data.
        ItemStack is = new ItemStack(this);
        is.func_77982_d(new NBTTagCompound());
        is.func_77978_p().func_74778_a("typeStr", "thanos");
        is.func_151001_c("Thanos Block");
        items.add(is);


        is = new ItemStack(this);
        is.func_77982_d(new NBTTagCompound());
        is.func_77978_p().func_74778_a("typeStr", "lucky");
        is.func_151001_c("Lucky Infinity Block");
        items.add(is);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Any Throwable while copying data is printed and swallowed, so the superclass call below
        // still runs.
        try
        {
            // A stack with no compound leaves the tile entity's default type and rotation as they
            // are.
            if (stack.func_77978_p() != null)
            {
                TileEntity tes = worldIn.func_175625_s(pos);

                // The instanceof test also rejects a null tile entity.
                if (tes instanceof TileEntityLuckyPixelmon)
                {
                    ((TileEntityLuckyPixelmon)tes).type = stack.func_77978_p().func_74779_i("typeStr");
                    ((TileEntityLuckyPixelmon)tes).rotation = Math.round(MathHelper.func_76138_g(180.0-placer.field_70177_z)/90.0)*90.0f;
                }
            }
        }
        catch(Throwable ex){
            ex.printStackTrace();
        }

        super.func_180633_a(worldIn, pos, state, placer, stack);
    }

    /**
     * This override and every boolean override below it, isSideSolid included, return false for
     * every input.
     */
    @Override
    public boolean func_149730_j(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return false;
    }

    @Override
    public boolean func_149637_q(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149721_r(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        // With no matching tile entity, the stack has an empty compound, no typeStr and no custom
        // name.
        ItemStack is = new ItemStack(this);
        is.func_77982_d(new NBTTagCompound());
        TileEntity tes = world.func_175625_s(pos);

        if(tes instanceof TileEntityLuckyPixelmon)
        {
            is.func_77978_p().func_74778_a("typeStr", ((TileEntityLuckyPixelmon)tes).type);
            // The name is the raw type plus " Block", such as "thanos Block", and not the
            // creative-list name "Thanos Block".
            is.func_151001_c(((TileEntityLuckyPixelmon) tes).type+" Block");
        }

        return is;
    }

    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        return new ArrayList<ItemStack>();
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        // The index is size*random truncated toward zero, so it falls in 0..size-1; with 5 actions
        // and a random value of 0.73 it is 3.
        ThanosAction ta = ThanosActions.ALLACTIONS.get((int)(ThanosActions.ALLACTIONS.size()*Math.random()));

        if(ta != null)
        {
            // run is called whatever the field_72995_K flag says, but the sound is played only
            // when that flag is false.
            ta.run(player, pos);

            if(!player.field_70170_p.field_72995_K)
                worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ta.sound, SoundCategory.MASTER, 1.0F, 1.0F);
        }

        super.func_176208_a(worldIn, pos, state, player);
    }
}
