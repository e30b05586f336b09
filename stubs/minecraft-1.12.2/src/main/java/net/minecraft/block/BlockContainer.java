// Stand-in for Minecraft 1.12.2: a block with a tile entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {

    protected BlockContainer(Material material) {
        super(material);
    }
}
