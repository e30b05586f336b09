/*
 * Finds which entity of a given type lies on a player's line of sight, and where a sight segment
 * meets an entity's box. The getTarget overloads fill in defaults one at a time and all end in the
 * seven-argument form. That form traces blocks along the look line to set the scan length, then
 * tests a small cube for overlapping entities at sample distances along the line. It stops at the
 * first sample that finds any entity other than the player and keeps the closest one whose box the
 * segment actually crosses, as checked by getHitPosition.
 */
package com.calvetia.bedrockbreak.utils;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;

public class RaytraceUtil {
    /**
     * Returns the Entity the player is looking at currently, or null if no
     * entity is being looked at.
     */
    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player) {
        // Uses a partial tick of 1.0F.
        return getTarget(clazz, player, 1.0F);
    }

    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player, float partialTick) {
        // The range is the value of the player's REACH_DISTANCE attribute.
        return getTarget(clazz, player, partialTick, player.func_110140_aT().func_111151_a(PlayerEntity.REACH_DISTANCE).func_111126_e());
    }

    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player, double distance) {
        // An explicit range, with the partial tick fixed at 1.
        return getTarget(clazz, player, 1, distance);
    }

    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player, float partialTick, double distance) {
        // Default sample spacing of 0.1.
        return getTarget(clazz, player, partialTick, distance, 0.1D);
    }

    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player, float partialTick, double distance, int steps) {
        // Spacing is the range split evenly: for example, 5.0 over 50 steps gives 0.1.
        double resolution = distance / steps;

        return getTarget(clazz, player, partialTick, distance, resolution);
    }

    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player, float partialTick, double distance, double resolution) {
        return getTarget(clazz, player, partialTick, distance, resolution, false);
    }

    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player, float partialTick, double distance, double resolution, boolean passThroughBlocks) {
        // Defaults: passThroughBlocks false and skipDead true.
        return getTarget(clazz, player, partialTick, distance, resolution, passThroughBlocks, true);
    }

    public static Vec3d getHitPosition(PlayerEntity player, Entity entity) {
        // Default segment length of 80.0.
        return getHitPosition(player, entity, 80.0D);
    }

    public static Vec3d getHitPosition(PlayerEntity player, Entity entity, double distance) {
        Vec3d eyes = player.func_174824_e(1.0F);
        Vec3d look = player.func_70040_Z();
        // The segment runs from the eye point to that point plus the look vector scaled by
        // distance.
        return getHitPosition(entity, eyes, eyes.func_178787_e(look.func_186678_a(distance)));
    }

    public static <T extends Entity> T getTarget(Class<T> clazz, PlayerEntity player, float partialTick, double distance, double resolution, boolean passThroughBlocks, boolean skipDead) {
        // A cube with sides of length resolution, centred on the origin: resolution 0.1 gives
        // corners at ±0.05.
        AxisAlignedBB aabb = new AxisAlignedBB(resolution / -2.0D, resolution / -2.0D, resolution / -2.0D, resolution / 2.0D, resolution / 2.0D, resolution / 2.0D);
        Vec3d eyes = player.func_174824_e(partialTick);
        Vec3d look = player.func_70040_Z();

        BlockRayTraceResult rtr = player.field_70170_p.func_217299_a(new RayTraceContext(
                eyes,
                eyes.func_178787_e(look.func_186678_a(distance)),
                RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.NONE,
                player));

        // Only a non-null trace result replaces the range, with a value computed from the eyes and
        // the result, plus 1.0.
        if (rtr != null)
            distance = eyes.func_72438_d(rtr.func_216347_e()) + 1.0D;

        T target = null;
        // Samples start at 0.1 and step by resolution while they stay within distance. For
        // example, distance 3.0 and resolution 0.5 give 0.1, 0.6, 1.1, 1.6, 2.1 and 2.6.
        for (float i = 0.1F; i <= distance; i += resolution) {
            List<T> list = player.field_70170_p.func_217357_a(clazz, aabb.func_191194_a(eyes).func_191194_a(look.func_186678_a(i)));
            // Removes the player so that they are never their own target.
            list.remove(player);

            if (list.size() > 0) {
                T closest = null;
                // Starting at the scan range means only candidates nearer than that range can win.
                double dist = distance;

                for (T t : list) {
                    if (skipDead && !t.func_70089_S())
                        continue;
                    // A candidate counts only if a segment reaching one step past this sample
                    // meets its box.
                    if (getHitPosition(player, t, i + resolution) == null)
                        continue;

                    double thisDist = player.func_70068_e(t);

                    // Candidates are compared by the square root of func_70068_e.
                    if (Math.sqrt(thisDist) < dist) {
                        closest = t;
                        dist = Math.sqrt(thisDist);
                    }
                }

                target = closest;

                // The first sample that overlaps anything ends the scan, even when every candidate
                // was rejected and the target stays null.
                break;
            }
        }

        return target;
    }

    public static Vec3d getHitPosition(Entity entity, Vec3d near, Vec3d far) {
        AxisAlignedBB entityBB = entity.func_174813_aQ();

        // Fallback box: the first value sets the x and z half-extents, the second sets the height
        // from 0, and the box is placed at the entity's three position fields.
        if (entityBB == null || entityBB.func_72320_b() == 0D) {
            entityBB = new AxisAlignedBB(
                    entity.func_213311_cf() / -2F,
                    0D,
                    entity.func_213311_cf() / -2F,
                    entity.func_213311_cf() / 2F,
                    entity.func_213302_cg(), entity.func_213311_cf() / 2F).func_72317_d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        }

        // Eyes inside the box meet it where they are: the trace finds no face to enter it by.
        Optional<Vec3d> hit = entityBB.func_72318_a(near) ? Optional.of(near) : entityBB.func_216365_b(near, far);
        // A hit needs both func_189973_a and a present intersection point.
        if (entityBB.func_189973_a(near, far) && hit.isPresent()) {
            System.out.println(hit.get());
            // Subtracting the three position fields gives the point relative to the entity rather
            // than to the world.
            return hit.get()
                    .func_178786_a(
                            entity.field_70165_t,
                            entity.field_70163_u,
                            entity.field_70161_v);
        }

        // getTarget takes null to mean the segment misses this entity.
        return null;
    }
}
