// Stand-in for Minecraft 1.14.4: a stack of items with its count and enchantments.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int count;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() {
        // A stack counted down to zero still gives its item here; Minecraft gives air for any
        // empty stack.
        return item == null ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || item == Items.field_190931_a || count <= 0;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public ITextComponent func_200301_q() {
        // Minecraft gives the translated or custom name.
        return new StringTextComponent(func_77973_b().getRegistryName().toString());
    }

    @Override
    public String toString() {
        return count + "x" + func_77973_b().getRegistryName() + enchantments;
    }
}
