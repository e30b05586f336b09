/*
 * Used on a block, passes the click on to SpawnUtil.spawnMob with LuckyEgg.PEACEFULLIST as the
 * pool to spawn from.
 */
package net.calvetia.luckyegg;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Spawns a peaceful mob.
 */
public class LuckyPeacefulEgg extends GenericEgg {

    public LuckyPeacefulEgg() {
        super("luckypeacefulegg", 0xF0F0F0, 0x6DC3E8);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, int pos_x, int pos_y, int pos_z, int side, float hitX, float hitY, float hitZ) {
        SpawnUtil.spawnMob(stack, playerIn, worldIn, pos_x, pos_y, pos_z, side, hitX, hitY, hitZ, LuckyEgg.PEACEFULLIST);
        // Returns true for every use, whatever spawnMob did.
        return true;
    }

}
