// Stand-in for Minecraft 1.12.2: the sound categories.
package net.minecraft.util;

public enum SoundCategory {
    MASTER, AMBIENT
}
