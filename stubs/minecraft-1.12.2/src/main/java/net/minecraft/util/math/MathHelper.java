// Stand-in for Minecraft 1.12.2: math helpers.
package net.minecraft.util.math;

public class MathHelper {

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The angle in degrees, wrapped to [-180, 180). */
    public static double func_76138_g(double value) {
        double d = value % 360.0D;
        if (d >= 180.0D) {
            d -= 360.0D;
        }
        if (d < -180.0D) {
            d += 360.0D;
        }
        return d;
    }

    public static double func_188209_b(double value) {
        return func_76138_g(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static double func_191273_b(double a, double b) {
        return (a % b + b) % b;
    }

    public static float func_188207_b(float a, float b) {
        return (a % b + b) % b;
    }
}
