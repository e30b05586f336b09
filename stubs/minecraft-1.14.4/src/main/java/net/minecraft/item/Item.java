// Stand-in for Minecraft 1.14.4: a kind of item, with its stack size and creative tab.
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {

    public static class Properties {

        int maxStackSize = 64;
        ItemGroup group;

        public Properties group(ItemGroup group) {
            this.group = group;
            return this;
        }
    }

    private final int maxStackSize;
    private final ItemGroup group;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        group = properties.group;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        // A null group matches tabless items here; Minecraft also fills the search tab.
        if (group == this.group) {
            items.add(new ItemStack(this));
        }
    }
}
