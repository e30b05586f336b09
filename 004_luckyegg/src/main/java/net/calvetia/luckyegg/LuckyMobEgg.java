/*
 * Used on a block, passes the click on to SpawnUtil.spawnMob with LuckyEgg.MOBLIST as the pool to
 * spawn from.
 */
package net.calvetia.luckyegg;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Spawns any non-boss mob.
 */
public class LuckyMobEgg extends GenericEgg {

    public LuckyMobEgg() {
        super("luckymobegg", 0x3C9A3C, 0xE8D44D);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, int pos_x, int pos_y, int pos_z, int side, float hitX, float hitY, float hitZ) {
        SpawnUtil.spawnMob(stack, playerIn, worldIn, pos_x, pos_y, pos_z, side, hitX, hitY, hitZ, LuckyEgg.MOBLIST);
        // Returns true for every use, whatever spawnMob did.
        return true;
    }

}
