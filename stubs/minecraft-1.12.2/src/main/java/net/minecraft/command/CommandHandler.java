// Stand-in for Minecraft 1.12.2: the server's commands by name and alias; runs a typed line.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandHandler {

    private final MinecraftServer server;
    public final Map<String, ICommand> commands = new HashMap<>();

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public void func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) {
            commands.putIfAbsent(alias, command);
        }
    }

    /** Runs a command line without its slash: the first word names the command, the rest are its words. */
    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = line.trim().split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
        } else if (!command.func_184882_a(server, sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
        } else {
            try {
                command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
                return 1;
            } catch (CommandException e) {
                sender.func_145747_a(new TextComponentString(e.getMessage()));
            }
        }
        return 0;
    }
}
