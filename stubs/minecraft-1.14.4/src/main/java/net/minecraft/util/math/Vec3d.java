// Stand-in for Minecraft 1.14.4: a vector of three doubles.
package net.minecraft.util.math;

public class Vec3d {

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public double func_72433_c() {
        return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
    }

    public Vec3d func_72432_b() {
        double length = func_72433_c();
        return length < 1.0E-4D ? new Vec3d(0, 0, 0) : func_186678_a(1.0D / length);
    }

    public Vec3d func_186678_a(double factor) {
        return func_216372_d(factor, factor, factor);
    }

    public Vec3d func_216372_d(double x, double y, double z) {
        return new Vec3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3d func_178787_e(Vec3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vec3d func_178786_a(double x, double y, double z) {
        return func_72441_c(-x, -y, -z);
    }

    public double func_72438_d(Vec3d v) {
        return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c).func_72433_c();
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
