// Stand-in for Minecraft 1.12.2: the packet that brings a tile entity's tag to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {

    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        this.nbt = nbt;
    }

    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
