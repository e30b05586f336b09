// Stand-in for Minecraft 1.12.2: a stack of items with its NBT tag; the empty stack has no item.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int stackSize;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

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
        return item == null ? 64 : item.field_77777_bU;
    }

    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(NBTTagCompound tag) {
        stackTagCompound = tag;
    }

    /** Names the stack: the tag's display compound holds the name. */
    public ItemStack func_151001_c(String displayName) {
        if (stackTagCompound == null) {
            stackTagCompound = new NBTTagCompound();
        }
        NBTTagCompound display = stackTagCompound.func_74775_l("display");
        display.func_74778_a("Name", displayName);
        stackTagCompound.func_74782_a("display", display);
        return this;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, stackSize);
        copy.stackTagCompound = stackTagCompound == null ? null : stackTagCompound.func_74737_b();
        return copy;
    }
}
