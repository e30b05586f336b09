// Stand-in for Minecraft 1.12.2: a block of sand's kind.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFalling extends Block {

    public BlockFalling() {
        super(Material.field_151595_p);
    }
}
