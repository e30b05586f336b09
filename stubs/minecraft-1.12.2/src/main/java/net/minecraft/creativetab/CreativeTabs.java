// Stand-in for Minecraft 1.12.2: a creative inventory tab; it lists the stacks of the items shown on it.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public class CreativeTabs {

    public static final List<CreativeTabs> TABS = new ArrayList<>();
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks");

    public CreativeTabs(String label) {
        TABS.add(this);
        field_78032_a = TABS.toArray(new CreativeTabs[0]);
    }

    /** The tab's icon. */
    public ItemStack func_78016_d() {
        // Always the empty stack here; in the game this method is abstract and each tab supplies
        // its own icon.
        return ItemStack.field_190927_a;
    }

    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            item.func_150895_a(this, items);
        }
    }
}
