// Stand-in for Minecraft 1.12.2: the particle kinds that the mods spawn.
package net.minecraft.util;

public enum EnumParticleTypes {
    CRIT
}
