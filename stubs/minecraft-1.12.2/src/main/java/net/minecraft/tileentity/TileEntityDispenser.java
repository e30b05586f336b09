// Stand-in for Minecraft 1.12.2: the dispenser's nine slots.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class TileEntityDispenser extends TileEntity {
    public final NonNullList<ItemStack> stacks = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
}
