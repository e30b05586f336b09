// Stand-in for Minecraft 1.12.2: a block, with its one default state and the calls the game makes on it.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    private IBlockState defaultState = new State(this, Map.of());
    protected boolean field_149787_q = true;
    protected int field_149786_r = 255;
    protected boolean field_149785_s;

    /**
     * The material is ignored here, and the three fields above keep fixed values; the game's
     * constructor keeps the material and derives those fields from it.
     */
    public Block(Material material) {
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    protected final void func_180632_j(IBlockState state) {
        defaultState = state;
    }

    /** A state as plain state: its block and its properties' values; as in the game, a property the block lacks cannot be read or set. */
    record State(Block block, Map<IProperty<?>, Comparable<?>> values) implements IBlockState {

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            }
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            }
            Map<IProperty<?>, Comparable<?>> changed = new HashMap<>(values);
            changed.put(property, value);
            // A new object each time, so states are equal but never the same object; the game
            // hands back one shared state per value combination and also rejects a value the
            // property does not allow.
            return new State(block, changed);
        }
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The meta is ignored here, unlike the game, which gives the state for that meta.
        return func_176223_P();
    }

    /**
     * This setter and the next three store nothing here, unlike the game, which keeps each value.
     */
    public Block func_149711_c(float hardness) {
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        return this;
    }

    public Block func_149663_c(String name) {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    /** The stacks this block shows in a creative tab. */
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        items.add(new ItemStack(this));
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    public boolean func_149730_j(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return true;
    }

    public boolean func_149637_q(IBlockState state) {
        return true;
    }

    public boolean func_149721_r(IBlockState state) {
        return true;
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(this);
    }

    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        Item item = Item.func_150898_a(this);
        if (item != null) {
            drops.add(new ItemStack(item));
        }
        return drops;
    }
}
