// Stand-in for Minecraft 1.12.2: the dispenser; firing hands a stack of its tile entity to the item's behaviour.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryDefaulted;
import net.minecraft.world.World;

public class BlockDispenser extends Block {

    public static final RegistryDefaulted<Item, IBehaviorDispenseItem> field_149943_a = new RegistryDefaulted<>((source, stack) -> stack);

    public BlockDispenser() {
        super(Material.field_151576_e);
    }

    /** Fires once, as on a redstone pulse: the first filled slot's stack goes to its behaviour, and the result replaces it. */
    public void func_176439_d(World world, BlockPos pos) {
        TileEntityDispenser dispenser = (TileEntityDispenser) world.func_175625_s(pos);
        for (int slot = 0; slot < dispenser.stacks.size(); slot++) {
            ItemStack stack = dispenser.stacks.get(slot);
            if (!stack.func_190926_b()) {
                dispenser.stacks.set(slot, field_149943_a.func_82594_a(stack.func_77973_b()).func_82482_a(new BlockSourceImpl(world, pos), stack));
                return;
            }
        }
    }
}
