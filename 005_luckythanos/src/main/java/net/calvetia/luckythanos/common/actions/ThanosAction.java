package net.calvetia.luckythanos.common.actions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/**
 * The id passed in serves both as rl and as the id of sound.
 */
public abstract class ThanosAction {

    public abstract void run(EntityPlayer player, BlockPos pos);

    final public SoundEvent sound;
    final public ResourceLocation rl;

    public ThanosAction(ResourceLocation se) {
        sound = new SoundEvent(se);
        rl = se;
    }
}
