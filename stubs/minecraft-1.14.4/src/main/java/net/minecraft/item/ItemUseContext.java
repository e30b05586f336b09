// Stand-in for Minecraft 1.14.4: a player using the item in a hand on a block face.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;

public class ItemUseContext {

    public final PlayerEntity player;
    public final Hand hand;
    public final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }
}
