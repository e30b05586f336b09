// Stand-in for Minecraft 1.12.2: a creative inventory tab; it lists the stacks of the items shown on it.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public class CreativeTabs {

    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** The tab's icon. */
    public ItemStack func_78016_d() {
        return ItemStack.field_190927_a;
    }

    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            item.func_150895_a(this, items);
        }
    }
}
