/*
 * Carries one boolean from the server to the client. encode writes it, the buffer constructor
 * reads it back, and handle queues the update of the client's punchzoom flag on the receiving side
 * before marking the packet handled.
 */
package com.calvetia.bedrockbreak;

import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketPunchZoom
{
    private boolean enabled;

    /**
     * Leaves enabled false.
     */
    public PacketPunchZoom()
    {
    }

    public PacketPunchZoom(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Decodes a packet; it reads exactly what encode writes.
     */
    public PacketPunchZoom(PacketBuffer buf)
    {
        enabled = buf.readBoolean();
    }

    public void encode(PacketBuffer buf)
    {
        buf.writeBoolean(enabled);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx)
    {
        // enqueueWork runs the change on the main thread rather than the network thread.
        ctx.get().enqueueWork(() ->
        {
            // The client's punchzoom flag, read by ClientEventHandler, follows the server's.
            CommandHelper.setEnabled("punchzoom", enabled);
        });
        ctx.get().setPacketHandled(true);
    }
}
