// Stand-in for Minecraft 1.14.4: the particle kinds that the mods name.
package net.minecraft.particles;

public class ParticleTypes {

    public static final ParticleTypes field_197614_g = new ParticleTypes();
}
