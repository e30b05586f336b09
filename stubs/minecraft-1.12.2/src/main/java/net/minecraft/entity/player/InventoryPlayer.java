// Stand-in for Minecraft 1.12.2: the player's slots: 36 main, 4 armour, 1 off hand, indexed in that order.
package net.minecraft.entity.player;

import java.util.List;
import java.util.Objects;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {

    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = List.of(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    public boolean func_70431_c(ItemStack stack) {
        for (int i = 0; i < func_70302_i_(); i++) {
            if (!func_70301_a(i).func_190926_b() && func_70301_a(i).func_77973_b() == stack.func_77973_b()) {
                return true;
            }
        }
        return false;
    }

    /** Puts the stack on main slots holding the same item and tag, then in empty ones; true when all of it went in. */
    public boolean func_70441_a(ItemStack stack) {
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack slot = field_70462_a.get(i);
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && Objects.equals(slot.func_77978_p(), stack.func_77978_p())) {
                int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                if (moved > 0) {
                    slot.func_190920_e(slot.func_190916_E() + moved);
                    stack.func_190920_e(stack.func_190916_E() - moved);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                // The whole remainder lands in one empty slot even past the item's stack limit;
                // the game fills empty slots with at most a full stack each.
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        return stack.func_190926_b();
    }

    public ItemStack func_70445_o() {
        // Always the empty stack, as no code here assigns the field.
        return itemStack;
    }

    public void func_70296_d() {
    }
}
