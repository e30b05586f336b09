// Stand-in for Minecraft 1.12.2: a potion effect with its duration and level.
package net.minecraft.potion;

public class PotionEffect {

    private final Potion potion;
    private final int duration;
    private final int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }
}
