// Stand-in for Minecraft 1.12.2: a living entity; each update posts LivingUpdateEvent.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
    }
}
