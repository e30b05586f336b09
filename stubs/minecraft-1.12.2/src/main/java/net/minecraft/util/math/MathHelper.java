// Stand-in for Minecraft 1.12.2: the game's math helpers.
package net.minecraft.util.math;

public class MathHelper {

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static double func_191273_b(double a, double b) {
        return (a % b + b) % b;
    }

    public static float func_188207_b(float a, float b) {
        return (a % b + b) % b;
    }

    public static double func_188209_b(double degrees) {
        double d = degrees % 360.0D;
        return d >= 180.0D ? d - 360.0D : d < -180.0D ? d + 360.0D : d;
    }
}
