// Stand-in for Minecraft 1.14.4: the volume group of a sound.
package net.minecraft.util;

public enum SoundCategory {
    AMBIENT
}
