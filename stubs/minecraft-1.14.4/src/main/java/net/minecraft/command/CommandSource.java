// Stand-in for Minecraft 1.14.4: who runs a command: the entity and its permission level.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {

    public final Entity entity;
    public final int permissionLevel;

    public CommandSource(Entity entity, MinecraftServer server, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity player) {
            return player;
        }
        throw new SimpleCommandExceptionType(() -> "A player is required to run this command here").create();
    }

    /**
     * allowLogging is ignored here; Minecraft also reports logged feedback to other ops and the
     * server console.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        if (entity != null) {
            entity.func_145747_a(message);
        }
    }
}
