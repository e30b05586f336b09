// Stand-in for Minecraft 1.12.2: a living entity with health, attributes and potion effects; each update posts LivingUpdateEvent.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {

    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        health = func_110138_aP();
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.computeIfAbsent(attribute, IAttributeInstance::new);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = health;
    }

    public final float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotionsMap.get(potion);
    }

    /** Adds the effect, in place of one of the same potion, and puts its modifiers on. */
    public void func_70690_d(PotionEffect effect) {
        Potion potion = effect.func_188419_a();
        if (activePotionsMap.containsKey(potion)) {
            potion.func_111187_a(this, activePotionsMap.get(potion).func_76458_c());
        }
        activePotionsMap.put(potion, effect);
        potion.func_111185_a(this, effect.func_76458_c());
    }

    /** One update: the effects run down and the dead leave the world. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext();) {
            PotionEffect effect = it.next();
            if (!effect.func_76455_a(this)) {
                it.remove();
                effect.func_188419_a().func_111187_a(this, effect.func_76458_c());
            }
        }
        if (health <= 0.0F) {
            field_70128_L = true;
        }
    }
}
