// Stand-in for Minecraft 1.14.4: a box between two corners.
package net.minecraft.util.math;

import java.util.Optional;

public class AxisAlignedBB {

    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB func_186662_g(double d) {
        return new AxisAlignedBB(field_72340_a - d, field_72338_b - d, field_72339_c - d, field_72336_d + d, field_72337_e + d, field_72334_f + d);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_191194_a(Vec3d v) {
        return func_72317_d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public double func_72320_b() {
        return (field_72336_d - field_72340_a + field_72337_e - field_72338_b + field_72334_f - field_72339_c) / 3.0D;
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
                && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    public boolean func_189973_a(Vec3d from, Vec3d to) {
        return func_72326_a(new AxisAlignedBB(from.field_72450_a, from.field_72448_b, from.field_72449_c, to.field_72450_a, to.field_72448_b, to.field_72449_c));
    }

    public boolean func_72318_a(Vec3d v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b >= field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c >= field_72339_c && v.field_72449_c < field_72334_f;
    }

    /** The point where the segment enters the box through a face, after its start; none from inside the box. */
    public Optional<Vec3d> func_216365_b(Vec3d from, Vec3d to) {
        double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] delta = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
        double[] min = {field_72340_a, field_72338_b, field_72339_c};
        double[] max = {field_72336_d, field_72337_e, field_72334_f};
        double enter = 0.0D, leave = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0.0D) {
                if (start[i] < min[i] || start[i] > max[i]) {
                    return Optional.empty();
                }
            } else {
                double a = (min[i] - start[i]) / delta[i], b = (max[i] - start[i]) / delta[i];
                enter = Math.max(enter, Math.min(a, b));
                leave = Math.min(leave, Math.max(a, b));
            }
        }
        return enter == 0.0D || enter > leave ? Optional.empty() : Optional.of(new Vec3d(start[0] + delta[0] * enter, start[1] + delta[1] * enter, start[2] + delta[2] * enter));
    }
}
