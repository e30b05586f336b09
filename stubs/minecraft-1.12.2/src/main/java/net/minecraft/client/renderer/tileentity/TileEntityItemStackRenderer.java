// Stand-in for Minecraft 1.12.2: draws an item whose model is built by code; the host's renderer calls it.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {

    public void func_179022_a(ItemStack stack) {
    }

    public void func_192838_a(ItemStack stack, float partialTicks) {
    }
}
