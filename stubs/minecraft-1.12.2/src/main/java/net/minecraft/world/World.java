// Stand-in for Minecraft 1.12.2: a world as plain state: blocks and tile entities by position, entities, listeners, the
// sounds played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IBlockAccess {

    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected final List<IWorldEventListener> field_73021_x = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    protected World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer player) {
            field_73010_i.add(player);
        }
        return true;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** Sets the block; a block with a tile entity gets a new one, any other loses it. */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        tileEntities.remove(pos);
        if (state.func_177230_c() instanceof ITileEntityProvider provider) {
            func_175690_a(pos, provider.func_149915_a(this, 0));
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        tileEntity.func_145834_a(this);
        tileEntity.func_174878_a(pos);
        tileEntities.put(pos, tileEntity);
    }

    public void func_72954_a(IWorldEventListener listener) {
        field_73021_x.add(listener);
    }

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {
        for (IWorldEventListener listener : field_73021_x) {
            listener.func_180441_b(breakerId, pos, progress);
        }
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** Updates every entity once; dead ones leave the world. */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
        field_73010_i.removeIf(e -> e.field_70128_L);
    }
}
