// Stand-in for Minecraft 1.12.2: an item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;
    public final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();

    public static Item func_150898_a(Block block) {
        // Gives null for a block with no item here; the game gives the air item instead.
        return BLOCK_TO_ITEM.get(block);
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public Item func_77625_d(int maxStackSize) {
        field_77777_bU = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public Item func_77637_a(CreativeTabs tab) {
        tabToDisplayOn = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tabToDisplayOn;
    }

    /** The stacks this item shows in a creative tab. */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Only the item's own tab matches here; the game also lists the item in the search tab.
        if (tab == tabToDisplayOn) {
            items.add(new ItemStack(this));
        }
    }

    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    /** Each tick for a stack in an entity's inventory. */
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer teisr) {
    }

    /** Used on a block by a player: the game calls this for the held stack's item. */
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }
}
