// Stand-in for Minecraft 1.14.4: a player's food level and saturation.
package net.minecraft.util;

public class FoodStats {

    public int foodLevel = 20;
    public float saturationLevel = 5.0F;

    public int func_75116_a() {
        return foodLevel;
    }

    public float func_75115_e() {
        return saturationLevel;
    }

    public void func_75114_a(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
