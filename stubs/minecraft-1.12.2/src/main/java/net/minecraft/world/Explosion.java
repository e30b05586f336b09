// Stand-in for Minecraft 1.12.2: an explosion; the non-air blocks within its size are the ones it breaks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

public class Explosion {

    private final World world;
    private final double x, y, z;
    private final float size;
    private final boolean damagesTerrain;
    private final List<BlockPos> affectedBlockPositions = new ArrayList<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.damagesTerrain = damagesTerrain;
    }

    /** Finds the blocks it breaks, then lets the mods change them (ExplosionEvent.Detonate). */
    public void func_77278_a() {
        int r = (int) Math.ceil(size);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = new BlockPos((int) Math.floor(x) + dx, (int) Math.floor(y) + dy, (int) Math.floor(z) + dz);
                    if (dx * dx + dy * dy + dz * dz <= size * size && !world.func_175623_d(pos)) {
                        affectedBlockPositions.add(pos);
                    }
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, this));
    }

    /** Breaks the blocks that are left in the list. */
    public void func_77279_a(boolean spawnParticles) {
        if (damagesTerrain) {
            affectedBlockPositions.forEach(world::func_175698_g);
        }
    }

    public void func_180342_d() {
        affectedBlockPositions.clear();
    }
}
