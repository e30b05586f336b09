// Stand-in for Forge 1.14.4: a player clicks a block, the air or an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {

    private final BlockPos pos;
    PlayerInteractEvent(PlayerEntity player, BlockPos pos) {
        super(player);
        this.pos = pos;
    }

    public World getWorld() {
        return getPlayer().field_70170_p;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {

        /**
         * The face is dropped here, unlike Forge, which keeps it for getFace.
         */
        public LeftClickBlock(PlayerEntity player, BlockPos pos, Direction face) {
            super(player, pos);
        }
    }

    public static class LeftClickEmpty extends PlayerInteractEvent {

        public LeftClickEmpty(PlayerEntity player) {
            super(player, player.func_180425_c());
        }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {

        /**
         * The face is dropped here too.
         */
        public RightClickBlock(PlayerEntity player, BlockPos pos, Direction face) {
            super(player, pos);
        }
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {

        private final Entity target;

        public EntityInteract(PlayerEntity player, Entity target) {
            super(player, target.func_180425_c());
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
