// Stand-in for Minecraft 1.12.2: the game's /gamerule command (op level 2): lists the overworld's rules, shows one, or sets one.
package net.minecraft.command;

import java.util.Arrays;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.GameRules;

public class CommandGameRule extends CommandBase {

    @Override
    public String func_71517_b() {
        return "gamerule";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/gamerule <rule name> [value]";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        GameRules rules = server.field_71305_c[0].func_82736_K();
        if (args.length == 0) {
            String[] names = rules.func_82763_b();
            String last = names[names.length - 1];
            sender.func_145747_a(new TextComponentString(names.length == 1 ? last : String.join(", ", Arrays.copyOf(names, names.length - 1)) + " and " + last));
        } else if (args.length == 1) {
            if (!rules.func_82765_e(args[0])) {
                throw new CommandException("No game rule called '" + args[0] + "' is available");
            }
            sender.func_145747_a(new TextComponentString(args[0] + " = " + rules.func_82767_a(args[0])));
        } else {
            String value = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
            if (rules.func_180264_a(args[0], GameRules.ValueType.BOOLEAN_VALUE) && !"true".equals(value) && !"false".equals(value)) {
                throw new CommandException("'" + value + "' is not true or false");
            }
            rules.func_82764_b(args[0], value);
            // Only the sender is told here; the game also tells the other ops, logs the change and
            // sends a reducedDebugInfo change to every player.
            if (sender.func_174792_t_()) {
                sender.func_145747_a(new TextComponentString("Game rule " + args[0] + " has been updated to " + value));
            }
        }
    }
}
