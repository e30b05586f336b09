/*
 * Records the restorable state of an entity at one moment: position, body and head rotation,
 * motion, health, fire ticks, dimension, UUID, copies of its potion effects and, recursively, a
 * snapshot of whatever it rides. restoreSnapshot writes that state back on the server side only,
 * and redirects it to a replacement entity when the given map holds one for the original. The
 * entity itself is kept by the EntityEvent superclass and read back through getEntity. The static
 * FLAGS parameter is fetched by reflection once and shared by every instance.
 */
package com.calvetia.bedrockbreak;

import com.calvetia.bedrockbreak.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class EntitySnapshot extends EntityEvent {

    public final Vec3d position;
    public final float rotationYaw;
    public final float rotationPitch;

    public final UUID entityID;

    public final int world;
    public final float health;

    public final double motionX;
    public final double motionY;
    public final double motionZ;

    public final int fireTicks;

    public final float rotationYawHead;

    /**
     * Each effect is rebuilt from its potion, duration and amplifier, so the list holds new
     * objects rather than the live ones.
     */
    public final List<PotionEffect> potionEffects = new ArrayList<>();
    
    /**
     * Null unless the entity was riding something at capture time. A stack of mounts becomes a
     * chain of snapshots.
     */
    EntitySnapshot riding = null;

    public EntitySnapshot(Entity e) {
        super(e);
        this.position = e.func_174791_d();
        this.rotationYaw = e.field_70177_z;
        this.rotationPitch = e.field_70125_A;

        this.motionX = e.field_70159_w;
        this.motionY = e.field_70181_x;
        this.motionZ = e.field_70179_y;

        // Non-living entities record 0, which restoreSnapshot treats as no health to set.
        this.health = e instanceof EntityLivingBase ? ((EntityLivingBase) e).func_110143_aJ() : 0;

        this.world = e.field_70170_p.field_73011_w.getDimension();
        this.entityID = e.func_110124_au();
        // Read by reflection from Entity's private field named fire. The cast expects the helper
        // to return a boxed Integer.
        this.fireTicks = (Integer) ReflectionUtils.getPrivateFieldValue(Entity.class, e, "fire");
        if (e instanceof EntityLivingBase) {
            this.rotationYawHead = ((EntityLivingBase) e).field_70759_as;
            for (PotionEffect pe : ((EntityLivingBase) e).func_193076_bZ().values()) {
                potionEffects.add(new PotionEffect(pe.func_188419_a(), pe.func_76459_b(), pe.func_76458_c()));
            }
        } else {
            // With no separate head rotation, the body yaw is recorded as the head yaw.
            this.rotationYawHead = e.field_70177_z;
        }
        if (e.func_184218_aH()) {
            riding = new EntitySnapshot(e.func_184187_bx());
        }
    }
    /**
     * Looked up lazily on the first restore and then reused by all snapshots.
     */
    static DataParameter<Byte> FLAGS = null;

    public void restoreSnapshot(Map<Entity, Entity> replacements) {


        if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {

            WorldServer serverWorld = (WorldServer) (getEntity().field_70170_p);
            if (serverWorld != null) {
                Entity e = getEntity();
                if (e != null) {
                    // For example, if the captured mob was swapped for another, mapping the old
                    // entity to the new one makes the new one receive this state.
                    if (replacements.containsKey(e)) {
                        e = replacements.get(e);
                    }
                    // The entity is taken off any mount before it is moved, and the riding step at
                    // the end mounts it again when the snapshot had a mount.
                    e.func_184210_p();
                    try {
                        ReflectionUtils.setPrivateFieldValue(Entity.class, e, "fire", fireTicks);

                        if (fireTicks == 0) {
                            e.func_70066_B();
                        }
                        if (FLAGS == null) {
                            FLAGS = (DataParameter) ReflectionUtils.getPrivateFieldValue(Entity.class, e, "FLAGS");
                        }
                        // Bit 0 of the entity flags is the burning flag
                        byte flagValue = e.func_184212_Q().func_187225_a(FLAGS);
                        // For example, flags 0x06 become 0x07 when the snapshot was burning, and
                        // stay 0x06 when it was not. The other bits are left alone.
                        if (fireTicks > 0) {

                            e.func_184212_Q().func_187227_b(FLAGS, (byte) (flagValue | 0x01));
                        } else {
                            e.func_184212_Q().func_187227_b(FLAGS, (byte) (flagValue & ~(1 << 0)));
                        }
                    } catch (Exception ex) {
                        Logger.getLogger(EntitySnapshot.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    e.field_70159_w = motionX;
                    e.field_70181_x = motionY;
                    e.field_70179_y = motionZ;
                    e.field_70133_I = true;
                    e.func_70012_b(position.field_72450_a, position.field_72448_b, position.field_72449_c, rotationYaw, rotationPitch);

                    if (e instanceof EntityLivingBase) {
                        // A recorded 0 is skipped, so a non-living capture never sets health to
                        // zero.
                        if (health > 0) {
                            ((EntityLivingBase) e).func_70606_j(health);
                        }
                        ((EntityLivingBase) e).field_70759_as = rotationYawHead;
                        ((EntityLivingBase) e).func_70674_bp();
                        // Existing effects were cleared, their modifiers taken off, just before
                        // this, so the entity ends with exactly the snapshot's effects.
                        for (PotionEffect pe : potionEffects) {
                            ((EntityLivingBase) e).func_70690_d(pe);
                        }
                    }

                    // Players are moved through func_147364_a on their field_71135_a object
                    // instead of by direct field writes. Other entities get their previous and
                    // current position and rotation set to the same values before func_70634_a, so
                    // nothing is interpolated from the old spot.
                    if (e instanceof EntityPlayerMP) {
                        ((EntityPlayerMP) e).field_71135_a.func_147364_a(position.field_72450_a, position.field_72448_b, position.field_72449_c, rotationYaw, rotationPitch);
                    } else {
                        e.field_70169_q = e.field_70165_t = position.field_72450_a;
                        e.field_70167_r = e.field_70163_u = position.field_72448_b;
                        e.field_70166_s = e.field_70161_v = position.field_72449_c;
                        e.field_70126_B = e.field_70177_z = rotationYaw;
                        e.field_70127_C = e.field_70125_A = rotationPitch;
                        e.func_70634_a(position.field_72450_a, position.field_72448_b, position.field_72449_c);
                    }
                    // The mount is restored first, and then the entity is mounted on it, or on its
                    // replacement, again.
                    if(riding != null) {
                        // The recursion handles any depth of mounts, using the same replacement
                        // map at each level.
                        riding.restoreSnapshot(replacements);
                        e.func_184205_a(replacements.containsKey(riding.getEntity()) ? replacements.get(riding.getEntity()) : riding.getEntity(), true);
                    }
                }

            }
        }

    }

}
