// Stand-in for Minecraft 1.12.2: a player on the server; every message it is sent is printed, as the start's console shows them.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements ICommandSender {

    public EntityPlayerMP(WorldServer world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println(component.func_150260_c());
    }
}
