// Stand-in for Minecraft 1.12.2: the sounds of a block's steps, placing and breaking.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185855_h = new SoundType();
    public static final SoundType field_185859_l = new SoundType();
}
