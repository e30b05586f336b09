/*
 * Carries a name, a float and an entity id. Handling puts the float into
 * EventHandler.cloggedTallness, or clears that map when the name is empty.
 */
package com.calvetia.bedrockbreak;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketTallness
{

    private String name;
    private float tallness;
    int entityID;

    public PacketTallness()
    {
    }

    public PacketTallness(String newName, int entityID, float tallness)
    {
        this.name = newName;
        this.entityID = entityID;
        this.tallness = tallness;
    }

    public PacketTallness(PacketBuffer buf)
    {
        // Wire order is length, name, tallness, entityID, the same order encode writes.
        int length = buf.readInt();
        name = buf.func_150789_c(length);
        tallness = buf.readFloat();
        entityID = buf.readInt();

    }

    public void encode(PacketBuffer buf)
    {
        buf.writeInt(name.length());
        buf.func_180714_a(name);
        buf.writeFloat(tallness);
        buf.writeInt(entityID);

    }

    public void handle(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            // An empty name acts as a reset: every entry is removed, and tallness and entityID go
            // unused.
            if (name.isEmpty())
            {
                EventHandler.cloggedTallness.clear();
            } else
            {
                EventHandler.cloggedTallness.put(name, tallness);
                // Stores the value a second time under the entity id as text. Name "abc" with id 7
                // sets keys "abc" and "7".
                EventHandler.cloggedTallness.put(entityID + "", tallness);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
