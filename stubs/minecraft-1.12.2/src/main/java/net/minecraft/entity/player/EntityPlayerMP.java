// Stand-in for Minecraft 1.12.2: a player on the server; every message it is sent is kept and printed, as the start's
// console shows them.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {

    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    public final PlayerInteractionManager field_71134_c;
    public final List<String> messages = new ArrayList<>();

    public EntityPlayerMP(WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        field_71134_c = interactionManager;
        interactionManager.field_73090_b = this;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        // The game sends the message to the client rather than storing or printing it.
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

    /** Moves the player into that dimension's world, where the teleporter places it; PlayerChangedDimensionEvent is posted. */
    public Entity changeDimension(int dimension, ITeleporter teleporter) {
        // Unlike the game, this neither checks Forge's travel event, which can cancel the move,
        // nor sends the client anything.
        int from = field_70170_p.field_73011_w.getDimension();
        WorldServer to = DimensionManager.getWorld(dimension);
        field_70170_p.field_72996_f.remove(this);
        field_70170_p.field_73010_i.remove(this);
        field_70170_p = to;
        field_71134_c.field_73092_a = to;
        to.func_72838_d(this);
        teleporter.placeEntity(to, this, field_70177_z);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, dimension));
        return this;
    }
}
