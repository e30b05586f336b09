// Stand-in for Minecraft 1.12.2: where damage comes from, and who dealt it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("generic", null);
    public static final DamageSource field_76370_b = new DamageSource("onFire", null);

    private final Entity trueSource;

    /**
     * Drops the type name; Minecraft keeps it.
     */
    public DamageSource(String type, Entity trueSource) {
        this.trueSource = trueSource;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player);
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
