// Stand-in for Minecraft 1.12.2: a player's ender chest.
package net.minecraft.inventory;

public class InventoryEnderChest implements IInventory {
}
