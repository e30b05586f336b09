// Stand-in for Minecraft 1.12.2: an entity in a world, with its position.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class Entity implements ICommandSender {

    private static int nextEntityID;
    private static final DataParameter<Byte> field_184240_ax = new DataParameter<>();

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70133_I;
    public boolean field_70158_ak;
    public boolean field_70128_L;
    public int field_70173_aa;
    private int field_190534_ay = -1;
    private int field_145783_c = nextEntityID++;
    protected UUID field_96093_i = UUID.randomUUID();
    private final EntityDataManager field_70180_af = new EntityDataManager();
    private Entity ridingEntity;
    private String customName = "";

    public Entity(World world) {
        field_70170_p = world;
        field_70180_af.func_187214_a(field_184240_ax, (byte) 0);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public void func_70024_g(double x, double y, double z) {
        // Only the motion changes here; the game also marks the entity as airborne.
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    /** One update, called by the world's tick. */
    public void func_70071_h_() {
        // Only counts the tick in this stub; the game's update also moves the entity and handles
        // fire, water and portals.
        field_70173_aa++;
    }

    public boolean func_184222_aU() {
        return true;
    }

    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
        // forSpawnCount is ignored here; Forge returns false for mobs that never despawn when it
        // is true.
        return type.creatureClass.isInstance(this);
    }

    public int func_145782_y() {
        return field_145783_c;
    }

    public void func_145769_d(int id) {
        field_145783_c = id;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public String func_189512_bd() {
        return field_96093_i.toString();
    }

    public String func_70005_c_() {
        // Unnamed entities give their simple class name here; the game gives the translated name
        // of the entity type.
        return customName.isEmpty() ? getClass().getSimpleName() : customName;
    }

    public String func_95999_t() {
        return customName;
    }

    public void func_96094_a(String name) {
        customName = name;
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public MinecraftServer func_184102_h() {
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    /** The box the entity fills: its width around its position, its height up from it. */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(field_70165_t - field_70130_N / 2, field_70163_u, field_70161_v - field_70130_N / 2, field_70165_t + field_70130_N / 2, field_70163_u + field_70131_O, field_70161_v + field_70130_N / 2);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u), MathHelper.func_76128_c(field_70161_v));
    }

    public float func_70032_d(Entity other) {
        return (float) func_174791_d().func_72438_d(other.func_174791_d());
    }

    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(-field_70177_z) - Math.PI;
        double pitch = Math.toRadians(-field_70125_A);
        return new Vec3d(Math.sin(yaw) * -Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * -Math.cos(pitch));
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    /**
     * partialTicks is ignored here; the game interpolates between the previous and current
     * position when it is below 1.
     */
    public Vec3d func_174824_e(float partialTicks) {
        return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    private boolean getFlag(int bit) {
        return (field_70180_af.func_187225_a(field_184240_ax) & 1 << bit) != 0;
    }

    protected void func_70052_a(int bit, boolean set) {
        byte flags = field_70180_af.func_187225_a(field_184240_ax);
        field_70180_af.func_187227_b(field_184240_ax, (byte) (set ? flags | 1 << bit : flags & ~(1 << bit)));
    }

    public boolean func_70093_af() {
        return getFlag(1);
    }

    public void func_70095_a(boolean sneaking) {
        func_70052_a(1, sneaking);
    }

    public boolean func_70051_ag() {
        return getFlag(3);
    }

    public void func_70066_B() {
        field_190534_ay = 0;
        func_70052_a(0, false);
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    public boolean func_184205_a(Entity mount, boolean force) {
        // Neither force nor the mount's checks are used and the mount gets no passenger, so this
        // always succeeds in the stub, unlike the game.
        func_184210_p();
        ridingEntity = mount;
        return true;
    }

    public boolean func_184220_m(Entity mount) {
        return func_184205_a(mount, false);
    }

    public void func_184210_p() {
        ridingEntity = null;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
    }

    @Override
    public boolean func_174792_t_() {
        return false;
    }

    @Override
    public Entity func_174793_f() {
        return this;
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return false;
    }
}
