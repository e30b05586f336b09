// Stand-in for Minecraft 1.14.4: placing a block against a face: the place is the one beside that face.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {

    public BlockItemUseContext(ItemUseContext context) {
        super(context.player, context.hand, context.hit);
    }

    public BlockPos func_195995_a() {
        return hit.func_216350_a().func_177972_a(hit.func_216354_b());
    }
}
