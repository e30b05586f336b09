// Stand-in for Forge 1.12.2: makes the mods' network channels, by name.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    public final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper();
        // A reused name replaces its channel here; Forge throws instead.
        channels.put(name, channel);
        return channel;
    }
}
