/*
 * Carries one ItemStack over the channel. Handling passes it to func_70437_b on
 * Minecraft.func_71410_x().field_71439_g.field_71071_by.
 */
package com.calvetia.bedrockbreak;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketCraft
{

    ItemStack is;

    public PacketCraft()
    {
    }

    public PacketCraft(ItemStack is)
    {
        this.is = is;
    }

    public PacketCraft(PacketBuffer buf)
    {
        is = buf.func_150791_c();

    }

    public void encode(PacketBuffer buf)
    {
        buf.func_150788_a(is);

    }

    public void handle(Supplier<NetworkEvent.Context> ctx)
    {
        // The work is queued rather than run on the network thread. Any Throwable it raises is
        // swallowed, and setPacketHandled runs straight away, not after the work.
        ctx.get().enqueueWork(() ->
        {
            try
            {

                Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70437_b(is);

            } catch (Throwable e)
            {
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
