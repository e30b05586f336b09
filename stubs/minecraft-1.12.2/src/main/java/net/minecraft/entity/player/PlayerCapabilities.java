// Stand-in for Minecraft 1.12.2: the player's abilities; creative mode among them.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
