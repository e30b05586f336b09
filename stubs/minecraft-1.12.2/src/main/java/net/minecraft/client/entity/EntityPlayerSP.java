// Stand-in for Minecraft 1.12.2: the client's own player, with its connection to the server; what it is told shows in its chat.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {

    public final NetHandlerPlayClient field_71174_a;
    public final List<String> messages = new ArrayList<>();

    public EntityPlayerSP(World world, GameProfile profile, NetHandlerPlayClient connection) {
        super(world, profile);
        field_71174_a = connection;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        messages.add(component.func_150260_c());
        System.out.println(component.func_150260_c());
    }
}
