// Stand-in for Minecraft 1.14.4: a living entity: attributes, health, effects; hurt, death, jump and update go through their events.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {

    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    public final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private float health;

    protected LivingEntity(EntityType<?> type, World world) {
        super(type, world);
        attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributes.func_111150_b(SharedMonsterAttributes.field_111264_e);
        health = func_110138_aP();
    }

    public AbstractAttributeMap func_110140_aT() {
        return attributes;
    }

    public ModifiableAttributeInstance func_110148_a(RangedAttribute attribute) {
        return attributes.func_111151_a(attribute);
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    public boolean func_195064_c(EffectInstance effect) {
        // Replaces any instance of the same effect and always returns true; Minecraft merges with
        // an existing instance and returns false when the effect cannot apply.
        effects.put(effect.effect, effect);
        return true;
    }

    /** Posts the hurt event, takes the amount it leaves and, at no health, posts the death event. */
    public boolean func_70097_a(DamageSource source, float amount) {
        // No LivingAttackEvent, invulnerability time or armour here, unlike Minecraft.
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (!func_70089_S() || MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }
        func_70606_j(health - hurt.getAmount());
        if (health <= 0.0F) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }

    public void func_70664_aZ() {
        // Adds 0.42 to the vertical motion; Minecraft sets it to 0.42, plus jump boost.
        func_70024_g(0.0D, 0.42D, 0.0D);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    @Override
    public void func_70071_h_() {
        if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            super.func_70071_h_();
        }
    }
}
