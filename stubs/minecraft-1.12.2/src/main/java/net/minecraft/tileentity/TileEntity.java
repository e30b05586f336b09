// Stand-in for Minecraft 1.12.2: a tile entity, its position, saved to and loaded from NBT.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {

    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    private final NBTTagCompound customTileData = new NBTTagCompound();

    /**
     * Ignores the world, unlike Minecraft, which stores it.
     */
    public void func_145834_a(World world) {
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos;
    }

    /**
     * Writes no id, unlike Minecraft.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        compound.func_74782_a("ForgeData", customTileData);
        return compound;
    }

    /**
     * Does not read ForgeData back into getTileData, unlike Minecraft.
     */
    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    public NBTTagCompound getTileData() {
        return customTileData;
    }
}
