/*
 * Event carrying a living entity along with its position, yaw and pitch, as read when the event is
 * built. The class is a subtype of LivingEvent.LivingUpdateEvent.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingDiedEvent extends LivingEvent.LivingUpdateEvent {

    public final Vec3d position;
    public final float rotationYaw;
    public final float rotationPitch;

    public LivingDiedEvent(EntityLivingBase e) {
        super(e);
        this.position = e.func_174791_d();
        this.rotationYaw = e.field_70177_z;
        this.rotationPitch = e.field_70125_A;
    }
}
