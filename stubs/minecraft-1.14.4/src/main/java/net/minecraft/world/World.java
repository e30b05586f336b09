// Stand-in for Minecraft 1.14.4: a world as plain state: blocks and tile entities by position, entities, spawn, time, rain, light, biome.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;

public abstract class World {

    public final boolean field_72995_K;
    private final Dimension dimension;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    public BlockPos spawn = new BlockPos(0, 64, 0);
    public long dayTime;
    public boolean raining;
    public float brightness = 1.0F;
    public Biome biome = new Biome(Biome.RainType.RAIN, 0x78A7FF);

    protected World(boolean isRemote, DimensionType type) {
        field_72995_K = isRemote;
        dimension = type.modType == null ? new Dimension(this, type) : type.modType.getFactory().apply(this, type);
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public Dimension func_201675_m() {
        return dimension;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    public BlockPos func_175694_M() {
        return spawn;
    }

    public boolean func_72935_r() {
        // Day is the first 12000 ticks of each 24000, where Minecraft judges it by how dark the
        // sky is.
        return dayTime % 24000L < 12000L;
    }

    public boolean func_72896_J() {
        return raining;
    }

    public float func_72826_c(float partialTicks) {
        return dimension.func_76563_a(dayTime, partialTicks);
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    /**
     * Ignores the flags and always returns true, where Minecraft returns false outside the build
     * height or for an unchanged block and sends updates by the flags.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        // A spawner brings its tile entity; any other block leaves none.
        if (state.func_177230_c() == Blocks.field_150474_ac) {
            tileEntities.put(pos, new MobSpawnerTileEntity());
        } else {
            tileEntities.remove(pos);
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * dropBlock is ignored, so nothing drops, unlike Minecraft.
     */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        return !func_175623_d(pos) && func_217377_a(pos, false);
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** No block above the place in its column. */
    public boolean func_217337_f(BlockPos pos) {
        return blocks.entrySet().stream().noneMatch(e -> !e.getValue().func_196958_f() && e.getKey().func_177958_n() == pos.func_177958_n()
                && e.getKey().func_177952_p() == pos.func_177952_p() && e.getKey().func_177956_o() > pos.func_177956_o());
    }

    public IChunk func_217349_x(BlockPos pos) {
        // A new Chunk on each call, unlike Minecraft, which returns the loaded chunk.
        return new Chunk(this);
    }

    public IChunk func_175726_f(BlockPos pos) {
        return func_217349_x(pos);
    }

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        return field_72996_f.add(entity);
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    /** Steps along the ray; the first solid block it enters is the hit, on the face it came through. */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vec3d delta = context.end.func_178786_a(context.start.field_72450_a, context.start.field_72448_b, context.start.field_72449_c);
        double length = delta.func_72433_c();
        BlockPos last = new BlockPos(context.start);
        // Samples every 0.01 blocks and treats any non-air block as a full cube; the start's own
        // block is never hit, while Minecraft tests it and real shapes.
        for (double step = 0.0D; step <= length; step += 0.01D) {
            Vec3d at = context.start.func_178787_e(delta.func_186678_a(step / length));
            BlockPos pos = new BlockPos(at);
            if (!pos.equals(last) && !func_175623_d(pos)) {
                Direction face = Direction.nearest(last.func_177958_n() - pos.func_177958_n(), last.func_177956_o() - pos.func_177956_o(), last.func_177952_p() - pos.func_177952_p());
                return new BlockRayTraceResult(at, face, pos, false);
            }
            last = pos;
        }
        return new BlockRayTraceResult(context.end, Direction.nearest(-delta.field_72450_a, -delta.field_72448_b, -delta.field_72449_c), new BlockPos(context.end), true);
    }

    // The host renders no sounds, particles or world effects.

    public void func_217378_a(PlayerEntity player, int type, BlockPos pos, int data) {
    }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_217384_a(PlayerEntity player, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_195594_a(Object particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }
}
