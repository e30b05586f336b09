// Stand-in for Minecraft 1.14.4: an effect on an entity, with its duration in ticks.
package net.minecraft.potion;

public class EffectInstance {

    public final Effect effect;
    public final int duration;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
    }
}
