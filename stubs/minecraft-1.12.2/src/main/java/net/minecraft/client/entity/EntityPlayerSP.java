// Stand-in for Minecraft 1.12.2: the client's own player, with its connection to the server.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {

    public final NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(World world, GameProfile profile, NetHandlerPlayClient connection) {
        super(world, profile);
        field_71174_a = connection;
    }
}
