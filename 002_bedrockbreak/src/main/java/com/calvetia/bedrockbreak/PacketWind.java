/*
 * Moves a wind vector as three doubles in x, y, z order. The buffer constructor reads them back in
 * that same order, and handle sets EventHandler.c_windVec from them on the receiving side's main
 * thread.
 */
package com.calvetia.bedrockbreak;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketWind
{
    private double x;
    private double y;
    private double z;

    public PacketWind()
    {
    }

    public PacketWind(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The reads must follow the order of encode; swapping two of them would exchange the wind's
     * axes.
     */
    public PacketWind(PacketBuffer buf)
    {
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
    }

    public void encode(PacketBuffer buf)
    {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            // The client's wind, which ClientEventHandler pushes entities with.
            EventHandler.c_windVec = new Vec3d(x, y, z);
        });
        ctx.get().setPacketHandled(true);
    }
}
