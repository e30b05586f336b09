// Stand-in for Minecraft 1.12.2: a stack of items with its NBT tag and enchantments; a stack of air, or of none, is empty.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int stackSize;
    private NBTTagCompound stackTagCompound;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public EntityItemFrame itemFrame;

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
        return item == null || item == Items.field_190931_a || stackSize <= 0;
    }

    public Item func_77973_b() {
        return item == null ? Items.field_190931_a : item;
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

    public boolean func_77942_o() {
        return stackTagCompound != null;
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
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** The name the stack was given, else its item's. */
    public String func_82833_r() {
        if (stackTagCompound != null && stackTagCompound.func_74775_l("display").func_74764_b("Name")) {
            return stackTagCompound.func_74775_l("display").func_74779_i("Name");
        }
        // Gives the untranslated key, such as item.stick.name, where the game shows the translated
        // name.
        return item.func_77658_a() + ".name";
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        // Kept in a map apart from the tag, whereas the game writes enchantments into the stack's
        // tag.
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
