// Stand-in for Minecraft 1.14.4: an explosion: it finds the solid blocks within its size, then breaks them.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion {

    public enum Mode {
        BREAK, DESTROY
    }

    private final World world;
    private final Entity exploder;
    private final Vec3d position;
    public final float size;
    public final List<BlockPos> affectedBlocks = new ArrayList<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        position = new Vec3d(x, y, z);
        this.size = size;
    }

    public void func_77278_a() {
        BlockPos center = new BlockPos(position);
        for (BlockPos pos : new ArrayList<>(world.blocks.keySet())) {
            // Takes every non-air block within size of the centre, with no rays, blast resistance
            // or harm to entities, unlike Minecraft.
            if (!world.func_175623_d(pos) && pos.func_177951_i(center) <= size * size) {
                affectedBlocks.add(pos);
            }
        }
    }

    public void func_77279_a(boolean spawnParticles) {
        affectedBlocks.forEach(pos -> world.func_217377_a(pos, false));
    }

    public LivingEntity func_94613_c() {
        return exploder instanceof LivingEntity living ? living : null;
    }

    public Vec3d getPosition() {
        return position;
    }
}
