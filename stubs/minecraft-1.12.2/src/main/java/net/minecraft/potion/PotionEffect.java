// Stand-in for Minecraft 1.12.2: an active potion with its time left in ticks and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {

    private final Potion potion;
    private int duration;
    private final int amplifier;

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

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

    /** One tick of the effect on its entity; false once its time is up. */
    public boolean func_76455_a(EntityLivingBase entity) {
        return --duration > 0;
    }
}
