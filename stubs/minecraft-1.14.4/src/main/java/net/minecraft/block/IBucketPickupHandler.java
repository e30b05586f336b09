// Stand-in for Minecraft 1.14.4: a block that a bucket can take up.
package net.minecraft.block;

public interface IBucketPickupHandler {
}
