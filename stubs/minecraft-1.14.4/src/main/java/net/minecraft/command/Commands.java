// Stand-in for Minecraft 1.14.4: the server's command dispatcher; runs a typed line, telling the source what went wrong.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class Commands {

    public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /**
     * Unlike the game, which prints a CommandException's own message, every runtime exception here
     * gives the unexpected-error line plus its text.
     */
    public int func_197059_a(CommandSource source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.func_197030_a(new StringTextComponent(TextFormatting.RED + e.getMessage()), false);
        } catch (RuntimeException e) {
            source.func_197030_a(new StringTextComponent(TextFormatting.RED + "An unexpected error occurred trying to execute that command: " + e), false);
        }
        return 0;
    }
}
