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
}
