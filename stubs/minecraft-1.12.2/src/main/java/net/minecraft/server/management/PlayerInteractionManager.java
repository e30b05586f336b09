// Stand-in for Minecraft 1.12.2: a player's block breaking on the server; BreakEvent may cancel it.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {

    public final EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(EntityPlayerMP player) {
        field_73090_b = player;
    }

    public boolean func_180237_b(BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(field_73090_b.field_70170_p, pos, field_73090_b.field_70170_p.func_180495_p(pos), field_73090_b);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        return field_73090_b.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }
}
