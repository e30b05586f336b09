/*
 * Creates the mod's network channel and binds six packet classes to numeric ids. registerMessages
 * must run before INSTANCE is used, since the field is null until then.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Message
{
    public static SimpleChannel INSTANCE;
    public static void registerMessages(String channelName) {
        // Both acceptance predicates return true, so a peer is accepted whatever protocol version
        // it reports, despite the "1.0" supplier.
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("bedrockbreakmod", channelName),
                () -> "1.0",
                s -> true,
                s -> true);

        // Each class gets a fixed id from 0 to 5, its encode method, its PacketBuffer constructor
        // as decoder and its handle method. Both sides must use the same id for each class.
        INSTANCE.registerMessage(0, PacketFatness.class, PacketFatness::encode, PacketFatness::new, PacketFatness::handle);
        INSTANCE.registerMessage(1, PacketTallness.class, PacketTallness::encode, PacketTallness::new, PacketTallness::handle);
        INSTANCE.registerMessage(2, PacketPunchZoom.class, PacketPunchZoom::encode, PacketPunchZoom::new, PacketPunchZoom::handle);
        INSTANCE.registerMessage(3, PacketStrength.class, PacketStrength::encode, PacketStrength::new, PacketStrength::handle);
        INSTANCE.registerMessage(4, PacketCraft.class, PacketCraft::encode, PacketCraft::new, PacketCraft::handle);
        INSTANCE.registerMessage(5, PacketWind.class, PacketWind::encode, PacketWind::new, PacketWind::handle);

    }
}
