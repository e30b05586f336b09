/*
 * Used on a block, hands the whole click to SpawnUtil.spawnMob with LuckyEgg.BOSSLIST as the pool
 * to spawn from.
 */
package net.calvetia.luckyegg;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Spawns a boss.
 */
public class LuckyBossEgg extends GenericEgg {

    public LuckyBossEgg() {
        super("luckybossegg", 0x2B1A3D, 0xB3262E);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, int pos_x, int pos_y, int pos_z, int side, float hitX, float hitY, float hitZ) {
        SpawnUtil.spawnMob(stack, playerIn, worldIn, pos_x, pos_y, pos_z, side, hitX, hitY, hitZ, LuckyEgg.BOSSLIST);
        // Returns true for every use, whatever spawnMob did.
        return true;
    }

}
