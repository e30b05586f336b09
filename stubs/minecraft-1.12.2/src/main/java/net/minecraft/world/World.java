// Stand-in for Minecraft 1.12.2: a world as plain state: blocks and tile entities by position, and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public abstract class World {

    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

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

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        tileEntities.put(pos, tileEntity);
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
