// Stand-in for Minecraft 1.14.4: the extra state of a block at one place.
package net.minecraft.tileentity;

public class TileEntity {
}
