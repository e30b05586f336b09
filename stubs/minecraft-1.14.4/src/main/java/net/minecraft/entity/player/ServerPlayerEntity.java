// Stand-in for Minecraft 1.14.4: a player on the server; every message it is sent is printed, as the start's console shows them.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.CommandSource;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {

    public ServerPlayNetHandler field_71135_a;

    public ServerPlayerEntity(ServerWorld world, GameProfile profile) {
        super(world, profile);
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    /** Moves the player into the world at that place and rotation. */
    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        field_70170_p.field_72996_f.remove(this);
        field_70170_p = world;
        world.func_217376_c(this);
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /** The client is told to send its health again; the stand-in's client reads the player itself. */
    public void func_71118_n() {
    }

    public CommandSource func_195051_bN() {
        MinecraftServer server = func_184102_h();
        Integer level = server.func_184103_al().func_152603_m().func_152683_b(func_146103_bH());
        return new CommandSource(this, server, level == null ? 0 : level);
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        System.out.println(message.func_150254_d());
    }
}
