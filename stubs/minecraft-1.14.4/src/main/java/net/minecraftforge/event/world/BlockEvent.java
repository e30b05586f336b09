// Stand-in for Forge 1.14.4: a block in a world is broken by a player or placed by an entity.
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {

    private final World world;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(World world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    @Cancelable
    public static class BreakEvent extends BlockEvent {

        private final PlayerEntity player;

        /**
         * Holds no experience to drop, unlike Forge's, which lets handlers set it.
         */
        public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(world, pos, state);
            this.player = player;
        }

        public PlayerEntity getPlayer() {
            return player;
        }
    }

    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {

        private final Entity entity;

        /**
         * Forge's takes a block snapshot and the block placed against instead.
         */
        public EntityPlaceEvent(World world, BlockPos pos, BlockState placed, Entity entity) {
            super(world, pos, placed);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
