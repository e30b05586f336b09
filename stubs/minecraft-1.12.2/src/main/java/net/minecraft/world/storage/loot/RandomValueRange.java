// Stand-in for Minecraft 1.12.2: a range of values to roll in.
package net.minecraft.world.storage.loot;

public class RandomValueRange {

    public RandomValueRange(float value) {
    }

    public RandomValueRange(float min, float max) {
    }
}
