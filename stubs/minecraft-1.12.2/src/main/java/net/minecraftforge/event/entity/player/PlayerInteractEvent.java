// Stand-in for Forge 1.12.2: a player clicks a block, an entity, an item or the air.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {

    /**
     * The hand is stored but, unlike Forge's getHand, has no getter here; only getItemStack reads
     * it.
     */
    private final EnumHand hand;
    private final BlockPos pos;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public World getWorld() {
        return getEntityPlayer().field_70170_p;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ItemStack getItemStack() {
        return getEntityPlayer().func_184586_b(hand);
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) {
            super(player, hand, target.func_180425_c());
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, EnumHand hand) {
            super(player, hand, player.func_180425_c());
        }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Unlike Forge, this stub carries no clicked face or hit vector and no useBlock or useItem
         * results to set.
         */
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos) {
            super(player, hand, pos);
        }
    }

    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(EntityPlayer player, BlockPos pos) {
            super(player, EnumHand.MAIN_HAND, pos);
        }
    }

    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(EntityPlayer player) {
            super(player, EnumHand.MAIN_HAND, player.func_180425_c());
        }
    }
}
