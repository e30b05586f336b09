// Stand-in for Minecraft 1.12.2: an immutable 3D vector.
package net.minecraft.util.math;

/**
 * No equals or hashCode here, so vectors compare by identity; Minecraft compares their
 * coordinates.
 */
public class Vec3d {

    public static final Vec3d field_186680_a = new Vec3d(0.0D, 0.0D, 0.0D);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public double func_72430_b(Vec3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    public Vec3d func_72431_c(Vec3d v) {
        return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b, field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c, field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    public Vec3d func_72432_b() {
        double length = func_72433_c();
        return length < 1.0E-4D ? new Vec3d(0, 0, 0) : new Vec3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
    }

    public double func_72433_c() {
        return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3d func_178787_e(Vec3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vec3d func_178788_d(Vec3d v) {
        return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
    }

    public Vec3d func_186678_a(double factor) {
        return new Vec3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
    }

    public double func_72438_d(Vec3d v) {
        return func_178788_d(v).func_72433_c();
    }
}
