package net.calvetia.luckythanos.common;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldEventListener;

/**
 * A world listener that ignores every event; subclasses override the ones they handle.
 */
public class WorldEventListenerImpl implements IWorldEventListener {

    @Override
    public void func_180441_b(int breakerId, BlockPos pos, int progress) {
    }
}
