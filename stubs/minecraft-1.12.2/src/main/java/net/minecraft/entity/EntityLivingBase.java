// Stand-in for Minecraft 1.12.2: a living entity with health, attributes, potion effects and equipment; each update posts
// LivingUpdateEvent.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {

    public float field_70759_as;
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    public final Map<EntityEquipmentSlot, ItemStack> equipment = new HashMap<>();
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        health = func_110138_aP();
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.computeIfAbsent(attribute, IAttributeInstance::new);
    }

    public float func_70079_am() {
        return field_70759_as;
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = MathHelper.func_76131_a(health, 0.0F, func_110138_aP());
    }

    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    public final float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /** Hurts it by the amount LivingHurtEvent leaves; at no health LivingDeathEvent is posted (the next update removes it). */
    public boolean func_70097_a(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        // Only LivingHurtEvent is posted here; the game also posts LivingAttackEvent and
        // LivingDamageEvent and applies armour, absorption and hurt-resistance ticks.
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }
        func_70606_j(health - hurt.getAmount());
        if (health <= 0.0F) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }

    public void func_70664_aZ() {
        // A fixed height here; the game adds the jump-boost effect.
        field_70181_x = 0.42D;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public float func_70013_c() {
        // Day or night only; the game reads the light level where the entity stands.
        return field_70170_p.func_72935_r() ? 1.0F : 0.0F;
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotionsMap.get(potion);
    }

    public Map<Potion, PotionEffect> func_193076_bZ() {
        return activePotionsMap;
    }

    /** Adds the effect, in place of one of the same potion, and puts its modifiers on. */
    public void func_70690_d(PotionEffect effect) {
        Potion potion = effect.func_188419_a();
        if (activePotionsMap.containsKey(potion)) {
            potion.func_111187_a(this, activePotionsMap.get(potion).func_76458_c());
        }
        // Replaces the old effect outright; the game combines the two.
        activePotionsMap.put(potion, effect);
        potion.func_111185_a(this, effect.func_76458_c());
    }

    /** Takes every effect off, with its modifiers (not on the client). */
    public boolean func_70674_bp() {
        if (field_70170_p.field_72995_K) {
            return false;
        }
        boolean cleared = !activePotionsMap.isEmpty();
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext();) {
            PotionEffect effect = it.next();
            it.remove();
            effect.func_188419_a().func_111187_a(this, effect.func_76458_c());
        }
        return cleared;
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184133_a(null, func_180425_c(), sound, null, volume, pitch);
    }

    /** One update: the effects run down and the dead leave the world. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // A cancelled LivingUpdateEvent doesn't end the update here, as it does in Forge.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext();) {
            PotionEffect effect = it.next();
            if (!effect.func_76455_a(this)) {
                it.remove();
                effect.func_188419_a().func_111187_a(this, effect.func_76458_c());
            }
        }
        if (health <= 0.0F) {
            // Marked dead at once here; the game plays a death animation of 20 ticks first.
            field_70128_L = true;
        }
    }
}
