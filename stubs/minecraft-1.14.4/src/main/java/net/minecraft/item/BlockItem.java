// Stand-in for Minecraft 1.14.4: the item of a block; it places its block where there is air.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item {

    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public ActionResultType func_195942_a(BlockItemUseContext context) {
        World world = context.player.field_70170_p;
        BlockPos pos = context.func_195995_a();
        if (!world.func_175623_d(pos)) {
            return ActionResultType.FAIL;
        }
        world.func_175656_a(pos, block.func_176223_P());
        return ActionResultType.SUCCESS;
    }
}
