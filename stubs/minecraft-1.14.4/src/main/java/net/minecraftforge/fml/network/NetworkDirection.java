// Stand-in for Forge 1.14.4: which way a packet goes.
package net.minecraftforge.fml.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
