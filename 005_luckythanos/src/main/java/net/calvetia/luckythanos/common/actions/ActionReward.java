/*
 * Gives the player count distinct items drawn at random from a fixed list, each one as a copy.
 */
package net.calvetia.luckythanos.common.actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class ActionReward extends ThanosAction {

    final List<ItemStack> items;
    final int count;

    public ActionReward(ResourceLocation se, ItemStack... items) {
        // Defaults to one item drawn from the list.
        this(se, 1, items);
    }

    public ActionReward(ResourceLocation se, int count, ItemStack... items) {
        super(se);
        // The list is read-only, so run copies it into a working list before drawing.
        this.items = Collections.unmodifiableList(Arrays.asList(items));
        this.count = count;
    }

    @Override
    public void run(EntityPlayer player, BlockPos pos) {
        if (!player.field_70170_p.field_72995_K) {
            List<ItemStack> rewards = new ArrayList();
            for (ItemStack is : items) {
                rewards.add(is);
            }
            for (int i = 0; i < count; ++i) {
                // Each draw removes its item from the working list, so no item is given twice in
                // one run. For example, 5 items with count 5 gives all five in a random order.
                player.field_71071_by.func_70441_a(rewards.remove((int) (rewards.size() * Math.random())).func_77946_l());
            }
        }
    }
}
