// Stand-in for Minecraft 1.14.4: what hurts an entity, and the entity behind it if any.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {

    public static final DamageSource field_76372_a = new DamageSource("generic", null);
    public static final DamageSource field_76370_b = new DamageSource("onFire", null);

    private final Entity trueSource;

    public DamageSource(String type, Entity trueSource) {
        this.trueSource = trueSource;
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
