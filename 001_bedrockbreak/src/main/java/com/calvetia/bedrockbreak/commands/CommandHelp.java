/*
 * Defines the "richhelp" command, also reachable as "bedrockbreakhelp" and "bbhelp". It hands its
 * arguments to CommandHelper.giveHelp and completes the first argument with the literals
 * CommandHelper has registered.
 */
package com.calvetia.bedrockbreak.commands;

import com.calvetia.bedrockbreak.utils.GenericComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandHelp extends CommandBase {

    /**
     * Each constructor call overwrites this, so it holds the last CommandHelp built; CommandHelper
     * reads it to print usage text.
     */
    public static CommandHelp instance;
    private boolean enabled = false;

    public CommandHelp() {
        instance = this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String func_71517_b() {
        return "richhelp";
    }

    @Override
    public List<String> func_71514_a() {
        // Copies the superclass aliases first so the two extra aliases are added to them, not
        // instead of them.
        List<String> ret = new ArrayList<>(super.func_71514_a());
        ret.add("bedrockbreakhelp");
        ret.add("bbhelp");
        return ret;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/richhelp <optional command 1> <optional command 2> <optional command 3> ...";
    }

    private static final Comparator<String> ALPHABETIC_SORT = new GenericComparator<>();

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        List<String> ret = new ArrayList<>(super.func_184883_a(server, sender, args, targetPos));
        // Registered literals are only offered for the first argument; later positions get just
        // the superclass suggestions.
        if (args.length == 1) {
            ret.addAll(CommandHelper.getCommands());
        }
        ret.sort(ALPHABETIC_SORT);
        //Alphabetic sort of the strings.
        return ret;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        CommandHelper.giveHelp(sender, args);
    }
}
