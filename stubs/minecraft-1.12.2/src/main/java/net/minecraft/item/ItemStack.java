// Stand-in for Minecraft 1.12.2: a stack of items, with its name and enchantments; the empty stack has no item.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.EntityItemFrame;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int stackSize;
    private String displayName;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public EntityItemFrame itemFrame;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.stackSize = count;
    }

    public boolean func_190926_b() {
        return item == null || stackSize <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    public void func_190920_e(int count) {
        stackSize = count;
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, stackSize);
        copy.displayName = displayName;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public String func_82833_r() {
        return displayName != null ? displayName : item.func_77658_a() + ".name";
    }

    public ItemStack func_151001_c(String name) {
        displayName = name;
        return this;
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean func_82839_y() {
        return itemFrame != null;
    }

    public EntityItemFrame func_82836_z() {
        return itemFrame;
    }

    @Override
    public String toString() {
        return stackSize + "x" + (item == null ? "air" : item.func_77658_a());
    }
}
