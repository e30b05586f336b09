// Stand-in for Minecraft 1.12.2: a world as plain state: blocks and tile entities by position, entities, listeners, the
// sounds played, game rules, scoreboard, weather and time.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class World implements IBlockAccess {

    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public WorldProvider field_73011_w = new WorldProvider(0);
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected final List<IWorldEventListener> field_73021_x = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public GameRules gameRules = new GameRules();
    public Scoreboard scoreboard = new Scoreboard();
    private final BiomeProvider biomeProvider = new BiomeProvider();
    public BlockPos spawnPoint = new BlockPos(0, 64, 0);
    public boolean raining;
    public long totalTime;
    public long worldTime = 6000;

    protected World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    /**
     * Always returns true and posts EnteringChunk; the game's spawnEntity posts
     * EntityJoinWorldEvent and returns false when that is cancelled.
     */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer player) {
            field_73010_i.add(player);
        }
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EnteringChunk(entity));
        return true;
    }

    public Entity func_73045_a(int id) {
        return field_72996_f.stream().filter(e -> e.func_145782_y() == id).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> cls, AxisAlignedBB box) {
        List<T> list = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (cls.isInstance(e) && e.func_174813_aQ().func_72326_a(box)) {
                list.add(cls.cast(e));
            }
        }
        return list;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** Sets the block; a block with a tile entity gets a new one, any other loses it. With flag 2 a server world sends it to the client whose player is in it. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // Returns true even outside the build height, where the game returns false, and updates no
        // neighbours or light.
        blocks.put(pos, state);
        tileEntities.remove(pos);
        if (state.func_177230_c() instanceof ITileEntityProvider provider) {
            func_175690_a(pos, provider.func_149915_a(this, 0));
        }
        EntityPlayerSP client = Minecraft.func_71410_x().field_71439_g;
        if ((flags & 2) != 0 && !field_72995_K && client != null && client.field_71174_a.serverHandler.field_147369_b.field_70170_p == this) {
            Minecraft.func_71410_x().field_71441_e.func_175656_a(pos, state);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** True when no block stands above the position. */
    public boolean func_175710_j(BlockPos pos) {
        // Any non-air block above counts, glass too; the game's check uses the chunk height map,
        // which only light-stopping blocks raise.
        return blocks.entrySet().stream().noneMatch(e -> e.getValue().func_177230_c() != Blocks.field_150350_a && e.getKey().func_177958_n() == pos.func_177958_n()
            && e.getKey().func_177952_p() == pos.func_177952_p() && e.getKey().func_177956_o() > pos.func_177956_o());
    }

    public Chunk func_175726_f(BlockPos pos) {
        // A new Chunk on each call, not the game's loaded chunk.
        return new Chunk(this);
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

    /** Walks the segment in small steps; the first non-air block is the hit. */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLast) {
        // Samples every tenth of a block and ignores the three flags; the game walks block by
        // block against collision boxes, so its hit lies on the face.
        Vec3d step = end.func_178788_d(start);
        int steps = (int) Math.ceil(step.func_72433_c() * 10);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3d at = start.func_178787_e(step.func_186678_a(steps == 0 ? 0 : (double) i / steps));
            BlockPos pos = new BlockPos(MathHelper.func_76128_c(at.field_72450_a), MathHelper.func_76128_c(at.field_72448_b), MathHelper.func_76128_c(at.field_72449_c));
            if (!func_175623_d(pos)) {
                EnumFacing side = EnumFacing.UP;
                if (last != null) {
                    for (EnumFacing f : EnumFacing.values()) {
                        if (pos.func_177972_a(f).equals(last)) {
                            side = f;
                        }
                    }
                }
                return new RayTraceResult(at, side, pos);
            }
            last = pos;
        }
        return null;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    public Scoreboard func_96441_U() {
        return scoreboard;
    }

    public BiomeProvider func_72959_q() {
        return biomeProvider;
    }

    public BlockPos func_175694_M() {
        return spawnPoint;
    }

    public long func_82737_E() {
        return totalTime;
    }

    public boolean func_72896_J() {
        return raining;
    }

    public boolean func_72935_r() {
        return worldTime % 24000 < 12000;
    }

    /**
     * Does nothing; the game's client spawns the particles.
     */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch);
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // The server sends a sound by its registry id, so one never registered is not sent.
        if (field_72995_K || ForgeRegistries.SOUND_EVENTS.getValues().contains(sound)) {
            playedSounds.add(sound);
        }
    }

    public void func_180498_a(EntityPlayer player, int type, BlockPos pos, int data) {
    }

    /** Updates every entity once; dead ones leave the world. */
    public void func_72939_s() {
        // The game advances time in its world tick, not here.
        totalTime++;
        worldTime++;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
        field_73010_i.removeIf(e -> e.field_70128_L);
    }
}
