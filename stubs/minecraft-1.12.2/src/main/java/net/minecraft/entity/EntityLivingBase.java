// Stand-in for Minecraft 1.12.2: a living entity with health, attributes, potion effects and equipment; each update posts LivingUpdateEvent.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {

    public float field_70759_as;
    private float health;
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotionsMap = new HashMap<>();
    public final Map<EntityEquipmentSlot, ItemStack> equipment = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
        attributes.put(SharedMonsterAttributes.field_111267_a, new IAttributeInstance(SharedMonsterAttributes.field_111267_a));
        attributes.put(SharedMonsterAttributes.field_111263_d, new IAttributeInstance(SharedMonsterAttributes.field_111263_d));
        health = func_110138_aP();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
    }

    /** Hurts it by the amount LivingHurtEvent leaves; at no health LivingDeathEvent is posted and a non-player dies. */
    public boolean func_70097_a(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }
        func_70606_j(health - hurt.getAmount());
        if (health <= 0.0F && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) && !(this instanceof EntityPlayer)) {
            func_70106_y();
        }
        return true;
    }

    public void func_70664_aZ() {
        field_70181_x = 0.42D;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_70606_j(float value) {
        health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    public float func_70013_c() {
        return field_70170_p.func_72935_r() ? 1.0F : 0.0F;
    }

    public Map<Potion, PotionEffect> func_193076_bZ() {
        return activePotionsMap;
    }

    public void func_70690_d(PotionEffect effect) {
        activePotionsMap.put(effect.func_188419_a(), effect);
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
}
