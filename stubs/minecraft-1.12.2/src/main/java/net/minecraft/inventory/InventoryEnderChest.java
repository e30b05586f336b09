// Stand-in for Minecraft 1.12.2: a player's ender chest slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryEnderChest implements IInventory {
    public final NonNullList<ItemStack> slots = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
}
