// Stand-in for Minecraft 1.14.4: small maths helpers.
package net.minecraft.util.math;

public class MathHelper {

    public static float func_76134_b(float value) {
        // Exact, unlike Minecraft's table-based cosine.
        return (float) Math.cos(value);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
