// Stand-in for Minecraft 1.12.2: a player's hand in the world; the host breaks blocks through it.
package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {

    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(World world) {
        field_73092_a = world;
    }

    /** The player breaks the block: BreakEvent, the block's harvest call, air in its place, its drops unless creative. */
    public boolean func_180237_b(BlockPos pos) {
        IBlockState state = field_73092_a.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(field_73092_a, pos, state, field_73090_b))) {
            return false;
        }
        state.func_177230_c().func_176208_a(field_73092_a, pos, state, field_73090_b);
        field_73092_a.func_175698_g(pos);
        if (!field_73090_b.func_184812_l_()) {
            for (ItemStack drop : state.func_177230_c().getDrops(field_73092_a, pos, state, 0)) {
                field_73092_a.func_72838_d(new EntityItem(field_73092_a, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, drop));
            }
        }
        return true;
    }
}
