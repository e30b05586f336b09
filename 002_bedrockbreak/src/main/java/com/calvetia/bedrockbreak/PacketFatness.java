/*
 * Carries a name and a float. Handling records the float under that name in
 * EventHandler.cloggedFatness, replacing any earlier value for the same name.
 */
package com.calvetia.bedrockbreak;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketFatness
{
    private String name;
    private float fatness;

    public PacketFatness()
    {
    }

    public PacketFatness(String newName, float fatness)
    {
        this.name = newName;
        this.fatness = fatness;
    }

    public PacketFatness(PacketBuffer buf)
    {
        // Reads fields in the order encode writes them: the int from name.length(), then the
        // string, then the float.
        int length = buf.readInt();
        name = buf.func_150789_c(length);
        fatness = buf.readFloat();
    }

    public void encode(PacketBuffer buf)
    {
        buf.writeInt(name.length());
        buf.func_180714_a(name);
        buf.writeFloat(fatness);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx)
    {
        // The map is updated from the context's work queue, not directly on the network thread.
        ctx.get().enqueueWork(() ->
        {
            EventHandler.cloggedFatness.put(name, fatness);
        });
        ctx.get().setPacketHandled(true);
    }
}
