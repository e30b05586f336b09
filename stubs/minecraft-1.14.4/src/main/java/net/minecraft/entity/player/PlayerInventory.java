// Stand-in for Minecraft 1.14.4: a player's inventory: 36 main slots, 4 armour, 1 off hand, and the stack on the cursor.
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {

    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    private ItemStack itemStack = ItemStack.field_190927_a;

    private List<ItemStack> listOf(int[] slot) {
        for (List<ItemStack> list : List.of(field_70462_a, field_70460_b, field_184439_c)) {
            if (slot[0] < list.size()) {
                return list;
            }
            slot[0] -= list.size();
        }
        // Minecraft gives the empty stack, or ignores the set, past slot 40.
        throw new IndexOutOfBoundsException();
    }

    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    public ItemStack func_70301_a(int index) {
        int[] slot = {index};
        return listOf(slot).get(slot[0]);
    }

    public void func_70299_a(int index, ItemStack stack) {
        int[] slot = {index};
        listOf(slot).set(slot[0], stack);
    }

    /**
     * Empty here; Minecraft counts a change.
     */
    public void func_70296_d() {
    }

    /** Fills stacks of the same item first, then empty main slots; false when some is left over. */
    public boolean func_70441_a(ItemStack stack) {
        // One pass in slot order, enchantments not compared; Minecraft merges into matching stacks
        // before any empty slot.
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack slot = field_70462_a.get(i);
            if (slot.func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            } else if (slot.func_77973_b() == stack.func_77973_b()) {
                int moved = Math.min(stack.func_190916_E(), stack.func_77973_b().func_77639_j() - slot.func_190916_E());
                slot.func_190920_e(slot.func_190916_E() + moved);
                stack.func_190920_e(stack.func_190916_E() - moved);
            }
        }
        return stack.func_190926_b();
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    public void func_70437_b(ItemStack stack) {
        itemStack = stack;
    }
}
