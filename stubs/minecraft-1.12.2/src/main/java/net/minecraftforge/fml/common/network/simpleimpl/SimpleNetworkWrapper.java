// Stand-in for Forge 1.12.2: a mod's network channel.
package net.minecraftforge.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {

    public final String channelName;

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }
}
