// Stand-in for Minecraft 1.12.2: a tile entity.
package net.minecraft.tileentity;

public class TileEntity {
}
