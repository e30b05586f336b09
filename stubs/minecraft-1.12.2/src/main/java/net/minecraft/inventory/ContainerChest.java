// Stand-in for Minecraft 1.12.2: an open chest's container: the player's inventory and the chest inventory it shows.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerChest extends Container {

    private final IInventory lowerChestInventory;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
        lowerChestInventory = chestInventory;
    }

    public IInventory func_85151_d() {
        return lowerChestInventory;
    }
}
