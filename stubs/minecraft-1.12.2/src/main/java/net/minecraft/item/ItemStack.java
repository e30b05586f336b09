// Stand-in for Minecraft 1.12.2: a stack of items; the empty stack has no item.
package net.minecraft.item;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int stackSize;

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

    public ItemStack func_77946_l() {
        return new ItemStack(item, stackSize);
    }
}
