package net.calvetia.luckythanos.common.actions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * Doubles every non-empty inventory stack; whatever goes past the cap moves to other slots or is
 * dropped.
 */
public class ActionDoubleInventory extends ThanosAction {

    public ActionDoubleInventory(ResourceLocation se) {
        super(se);
    }

    @Override
    public void run(EntityPlayer player, BlockPos pos) {
        if (!player.field_70170_p.field_72995_K) {
            // A snapshot of the slots as they were. Only its counts are doubled, so copies added to
            // or merged into a slot during the loop are not doubled again.
            List<ItemStack> inventoryItems = new ArrayList<ItemStack>();
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
                inventoryItems.add(player.field_71071_by.func_70301_a(i).func_77946_l());
            }
            for (int i = 0; i < inventoryItems.size(); ++i) {
                ItemStack is = player.field_71071_by.func_70301_a(i);
                if (!is.func_190926_b()) {
                    // For example, 40 with a func_77976_d() of 64 gives 80: one copy of 64 goes
                    // elsewhere and 16 stays in slot i. A full 64 becomes 128: one 64 goes
                    // elsewhere and 64 stays.
                    int itemCount = is.func_190916_E() + inventoryItems.get(i).func_190916_E();
                    while (itemCount > is.func_77976_d()) {
                        is.func_190920_e(is.func_77976_d());
                        itemCount -= is.func_77976_d();
                        //Stack it into a new inventory slot. 
                        ItemStack copy = is.func_77946_l();
                        if (!player.field_71071_by.func_70441_a(copy)) {
                            //If it's full, toss what did not fit. 
                            player.func_71019_a(copy, true);
                        }
                    }
                    if (itemCount > 0) {
                        // This also caps at 64, whatever func_77976_d() returns.
                        is.func_190920_e(Math.min(64, itemCount));
                        player.field_71071_by.func_70299_a(i, is.func_77946_l());
                    }
                }
            }
        }
    }
}
