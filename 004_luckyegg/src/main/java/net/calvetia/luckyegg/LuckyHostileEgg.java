/*
 * Used on a block, passes the click on to SpawnUtil.spawnMob with LuckyEgg.HOSTILELIST as the pool
 * to spawn from.
 */
package net.calvetia.luckyegg;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Spawns a hostile mob.
 */
public class LuckyHostileEgg extends GenericEgg {

    public LuckyHostileEgg() {
        super("luckyhostileegg", 0x8C1F1F, 0x1F1F1F);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, int pos_x, int pos_y, int pos_z, int side, float hitX, float hitY, float hitZ) {
        SpawnUtil.spawnMob(stack, playerIn, worldIn, pos_x, pos_y, pos_z, side, hitX, hitY, hitZ, LuckyEgg.HOSTILELIST);
        // Returns true for every use, whatever spawnMob did.
        return true;
    }

}
