// Stand-in for Forge 1.12.2: a block is broken (cancelable) or placed.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {

    private final World world;
    private final BlockPos pos;
    private final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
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

    public IBlockState getState() {
        return state;
    }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        /**
         * Unlike Forge's BreakEvent, this stub has no experience to drop to read or change.
         */
        private final EntityPlayer player;

        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            super(world, pos, state);
            this.player = player;
        }

        public EntityPlayer getPlayer() {
            return player;
        }
    }

    @Cancelable
    public static class PlaceEvent extends BlockEvent {
        private final BlockSnapshot blockSnapshot;
        private final Entity entity;

        public PlaceEvent(BlockSnapshot blockSnapshot, Entity entity) {
            super(blockSnapshot.world, blockSnapshot.pos, blockSnapshot.world.func_180495_p(blockSnapshot.pos));
            this.blockSnapshot = blockSnapshot;
            this.entity = entity;
        }

        public BlockSnapshot getBlockSnapshot() {
            return blockSnapshot;
        }

        public Entity getEntity() {
            return entity;
        }
    }

    @Cancelable
    public static class MultiPlaceEvent extends PlaceEvent {
        private final List<BlockSnapshot> blockSnapshots;

        public MultiPlaceEvent(List<BlockSnapshot> blockSnapshots, Entity entity) {
            super(blockSnapshots.get(0), entity);
            this.blockSnapshots = blockSnapshots;
        }

        public List<BlockSnapshot> getReplacedBlockSnapshots() {
            return blockSnapshots;
        }
    }
}
