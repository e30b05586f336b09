// Stand-in for Minecraft 1.12.2: the game modes.
package net.minecraft.world;

public enum GameType {
    SURVIVAL, CREATIVE
}
