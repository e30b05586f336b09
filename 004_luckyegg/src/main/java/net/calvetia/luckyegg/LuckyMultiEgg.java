/*
 * Used on a block, draws one of four LuckyEgg lists and passes the click with that list to
 * SpawnUtil.spawnMob.
 */
package net.calvetia.luckyegg;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Spawns from one of the mob lists, picked at random each use.
 */
public class LuckyMultiEgg extends GenericEgg {

    /**
     * A raw List array, as Java cannot create arrays of a generic type; it holds LuckyEgg's own
     * list objects, so clearing an entry empties that list.
     */
    static final List<Class>[] MULTILISTS = new List[]{LuckyEgg.MOBLIST, LuckyEgg.BOSSLIST, LuckyEgg.HOSTILELIST, LuckyEgg.PEACEFULLIST};

    public LuckyMultiEgg() {
        super("luckymultiegg", 0xD98CE0, 0x3FD0C0);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer playerIn, World worldIn, int pos_x, int pos_y, int pos_z, int side, float hitX, float hitY, float hitZ) {
        // nextInt(4) gives 0 to 3, so each of the four lists is equally likely.
        SpawnUtil.spawnMob(stack, playerIn, worldIn, pos_x, pos_y, pos_z, side, hitX, hitY, hitZ, MULTILISTS[SpawnUtil.RAND.nextInt(MULTILISTS.length)]);
        return true;
    }

}
