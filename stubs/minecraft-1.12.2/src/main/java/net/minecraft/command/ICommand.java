// Stand-in for Minecraft 1.12.2: a server command.
package net.minecraft.command;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public interface ICommand {
    String func_71517_b();

    List<String> func_71514_a();

    void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    boolean func_184882_a(MinecraftServer server, ICommandSender sender);
}
