// Stand-in for Forge 1.14.4: the logical side an event comes from.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
