/*
 * Carries a name, a float and an entity id. Handling writes the float into
 * EventHandler.cloggedStrength, or empties that map when the name is empty.
 */
package com.calvetia.bedrockbreak;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketStrength
{

    private String name;
    private float strength;
    int entityID;

    public PacketStrength()
    {
    }

    public PacketStrength(String newName, int entityID, float strength)
    {
        this.name = newName;
        this.entityID = entityID;
        this.strength = strength;
    }

    public PacketStrength(PacketBuffer buf)
    {
        // Wire order is length, name, strength, entityID, matching encode; reordering either side
        // breaks decoding.
        int length = buf.readInt();
        name = buf.func_150789_c(length);
        strength = buf.readFloat();
        entityID = buf.readInt();

    }

    public void encode(PacketBuffer buf)
    {
        buf.writeInt(name.length());
        buf.func_180714_a(name);
        buf.writeFloat(strength);
        buf.writeInt(entityID);

    }

    public void handle(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            // An empty name acts as a reset: the whole map is cleared, and strength and entityID
            // are ignored.
            if (name.isEmpty())
            {
                EventHandler.cloggedStrength.clear();
            } else
            {
                EventHandler.cloggedStrength.put(name, strength);
                // The value is stored twice, under the name and under the decimal entity id. Name
                // "abc" with id 42 yields keys "abc" and "42".
                EventHandler.cloggedStrength.put(entityID + "", strength);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
