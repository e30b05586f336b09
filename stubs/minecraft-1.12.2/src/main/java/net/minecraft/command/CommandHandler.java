// Stand-in for Minecraft 1.12.2: the server's commands by name and alias (the game's /gamerule among them); runs a typed
// line, and completes one.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandHandler {

    private final MinecraftServer server;
    public final Map<String, ICommand> commands = new HashMap<>();

    public CommandHandler(MinecraftServer server) {
        this.server = server;
        func_71560_a(new CommandGameRule());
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
            } catch (RuntimeException e) {
                sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
            }
        }
        return 0;
    }

    /** Completes a typed line: the command names for its first word, else what that command offers for the rest. */
    public List<String> func_180524_a(ICommandSender sender, String line, BlockPos pos) {
        String[] words = line.split(" ", -1);
        if (words.length == 1) {
            return commands.keySet().stream().filter(name -> name.startsWith(words[0])).sorted().toList();
        }
        ICommand command = commands.get(words[0]);
        return command == null ? List.of() : command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), pos);
    }
}
