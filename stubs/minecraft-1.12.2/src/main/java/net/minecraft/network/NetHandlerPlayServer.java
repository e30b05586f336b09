// Stand-in for Minecraft 1.12.2: the server's connection to one player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class NetHandlerPlayServer {

    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        field_147369_b = player;
    }

    /** Kicks the player: it is told the reason and leaves the server. */
    public void func_194028_b(ITextComponent reason) {
        field_147369_b.func_145747_a(reason);
        field_147369_b.func_184102_h().func_184103_al().func_72367_e(field_147369_b);
    }

    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        field_147369_b.func_70080_a(x, y, z, yaw, pitch);
    }
}
