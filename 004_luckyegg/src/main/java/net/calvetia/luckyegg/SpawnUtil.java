/*
 * Spawns one entity class picked at random from the given list at a clicked position. Classes that
 * fail to construct or spawn are removed from that same list before it retries, so callers passing
 * LuckyEgg's shared lists lose those classes for the rest of the session.
 */
package net.calvetia.luckyegg;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SpawnUtil {

    /**
     * Seeded from the clock, so picks differ between runs, unlike the fixed-seed colour generator.
     */
    static final Random RAND = new Random(System.currentTimeMillis());

    public static void spawnMob(ItemStack stack, EntityPlayer playerIn, World world, int pos_x, int pos_y, int pos_z, int side, float hitX, float hitY, float hitZ, List<Class> mobList) {
        // nothing left to spawn, stop retrying
        if (mobList.isEmpty()) {
            return;
        }
        // The index always falls in [0, size). For example, with 4 classes and nextDouble 0.99,
        // floor(3.96) picks index 3.
        int randomNum = (int) Math.floor((RAND.nextDouble() * mobList.size()));
        if (!world.field_72995_K) {
            Class<EntityLiving> clazz = null;
            try {
                clazz = mobList.get(randomNum);
                // Requires a public constructor taking a single World; anything else throws and
                // sends the class into the removal branch.
                EntityLivingBase entity = clazz.getConstructor(World.class).newInstance(world);
                entity.field_70158_ak = true;
                // The entity sits one block above the hit point. From a dispenser the hit offsets
                // are 0, which puts it at the block corner (x, y+1, z).
                entity.func_70107_b(pos_x + hitX, pos_y + hitY + 1.0F, pos_z + hitZ);
                world.func_72838_d(entity);
            } catch (Exception ex) {
                if (clazz != null) {
                    mobList.remove(clazz);
                }
                // Each failure shrinks the list by one, so the recursion ends at the latest when
                // the list is empty.
                spawnMob(stack, playerIn, world, pos_x, pos_y, pos_z, side, hitX, hitY, hitZ, mobList);
            }
        }
    }
}
