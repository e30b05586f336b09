// Stand-in for Minecraft 1.12.2: draws a tile entity; the host's renderer calls it.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }
}
