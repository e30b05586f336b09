package net.calvetia.luckythanos.common.actions;

import java.util.HashMap;
import java.util.Map;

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
    // Actions that share an id share its one SoundEvent, the one registered under it.
    private static final Map<ResourceLocation, SoundEvent> SOUNDS = new HashMap<>();

    public ThanosAction(ResourceLocation se) {
        sound = SOUNDS.computeIfAbsent(se, SoundEvent::new);
        rl = se;
    }
}
