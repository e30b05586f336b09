// Stand-in for Minecraft 1.12.2: a player's food level and saturation.
package net.minecraft.util;

public class FoodStats {

    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int level) {
        foodLevel = level;
    }

    public float func_75115_e() {
        return foodSaturationLevel;
    }
}
