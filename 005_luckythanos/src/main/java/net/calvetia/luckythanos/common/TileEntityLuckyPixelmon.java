/*
 * Block entity that keeps a type string (default "thanos") and a rotation, saves them to NBT and
 * sends them to clients. func_189515_b writes both under typeStr and rotation. func_145839_a reads
 * each key only if present, so a tag without one keeps the current value. The update tag and the
 * packet reuse that same write, and onDataPacket passes the packet's tag to handleUpdateTag.
 * breakProgress and lastbreakProgress are never written to NBT.
 */
package net.calvetia.luckythanos.common;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityLuckyPixelmon extends TileEntity {

    public String type = "thanos";
    public float breakProgress;
    public int lastbreakProgress;
    public float rotation;

    public TileEntityLuckyPixelmon() {
        super();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74778_a("typeStr", type);
        compound.func_74776_a("rotation", rotation);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        if (compound.func_74764_b("typeStr")) {
            type = compound.func_74779_i("typeStr");
        }
        if (compound.func_74764_b("rotation")) {
            rotation = compound.func_74760_g("rotation");
        }
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(func_174877_v(), 3, func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        super.onDataPacket(net, pkt);
        this.handleUpdateTag(pkt.func_148857_g());
    }

    @Override
    public NBTTagCompound getTileData() {
        // Writes both keys into the persistent tile data on every call, so they stay current there
        // too.
        NBTTagCompound ret = super.getTileData();
        ret.func_74778_a("typeStr", type);
        ret.func_74776_a("rotation", rotation);
        return ret;
    }
}
