// Stand-in for Minecraft 1.14.4: an entity in a world, with its type, position, motion, rotation, eye height, riding and tags.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {

    private static int nextId;

    private final EntityType<?> type;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public Vec3d motion = new Vec3d(0, 0, 0);
    public float field_70177_z;
    public float field_70125_A;
    public int field_70173_aa;
    public boolean field_70128_L;
    public boolean sneaking;
    public boolean sprinting;
    protected float field_213326_aJ;
    private Entity ridingEntity;
    private final Set<String> tags = new HashSet<>();

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        field_70170_p = world;
        field_213326_aJ = type.height * 0.85F;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public int func_145782_y() {
        return id;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public Set<String> func_184216_O() {
        return tags;
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(type.toString());
    }

    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    public String func_70022_Q() {
        return type.toString();
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public MinecraftServer func_184102_h() {
        return field_70170_p.func_73046_m();
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public Vec3d func_213303_ch() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70024_g(double x, double y, double z) {
        motion = motion.func_72441_c(x, y, z);
    }

    public float func_70047_e() {
        return field_213326_aJ;
    }

    /**
     * Ignores partialTicks and uses the current position; Minecraft interpolates from the previous
     * tick's position.
     */
    public Vec3d func_174824_e(float partialTicks) {
        return func_213303_ch().func_72441_c(0, func_70047_e(), 0);
    }

    public Vec3d func_70040_Z() {
        double pitch = Math.toRadians(field_70125_A), yaw = Math.toRadians(field_70177_z);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float func_70079_am() {
        return field_70177_z;
    }

    public float func_213311_cf() {
        return type.width;
    }

    public float func_213302_cg() {
        return type.height;
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = type.width / 2.0D;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half, field_70165_t + half, field_70163_u + type.height, field_70161_v + half);
    }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u, dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * One brightness for the whole world here; Minecraft reads the light at the entity's position.
     */
    public float func_70013_c() {
        return field_70170_p.brightness;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    /**
     * Always succeeds here, and the vehicle keeps no passenger list; Minecraft can refuse and adds
     * the rider to the vehicle's passengers.
     */
    public boolean func_184220_m(Entity entity) {
        ridingEntity = entity;
        return true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public void func_145747_a(ITextComponent message) {
    }

    /** One update, called by the world's tick. */
    public void func_70071_h_() {
        // The age count is the only update here; Minecraft's entity tick also handles fire, water,
        // lava and portals.
        field_70173_aa++;
    }
}
