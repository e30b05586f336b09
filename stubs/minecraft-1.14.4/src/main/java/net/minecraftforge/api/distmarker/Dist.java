// Stand-in for Forge 1.14.4: the physical side the game runs as.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
