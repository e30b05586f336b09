// Stand-in for Minecraft 1.12.2: a player on the server; every message it is sent is kept and printed, as the start's
// console shows them.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {

    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    public final PlayerInteractionManager field_71134_c;
    public final List<String> messages = new ArrayList<>();

    public EntityPlayerMP(WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        field_71134_c = interactionManager;
        interactionManager.field_73090_b = this;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        messages.add(component.func_150260_c());
        System.out.println(component.func_150260_c());
    }

    @Override
    public boolean func_174792_t_() {
        return field_70170_p.func_82736_K().func_82766_b("sendCommandFeedback");
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        Integer level = func_184102_h().func_184103_al().func_152603_m().func_152683_b(func_146103_bH());
        return level != null && level >= permLevel;
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    public void func_71118_n() {
    }
}
