// Stand-in for Minecraft 1.12.2: something with item slots.
package net.minecraft.inventory;

public interface IInventory {
}
