/*
 * Implements Minecraft server commands, with one class whose constructor flags pick among three
 * kinds: a toggle that may hold a number or a target player, a special item command that collects
 * item lists per target, and a countdown timer shown on the scoreboard. Each command's settings
 * live in four public static maps keyed by its literal, while only the timer keeps instance
 * fields. Execution first checks for a special command, then for the "timer" literal, and
 * otherwise runs the generic toggle path. The timer starts a background thread that counts down
 * once a second and queues every scoreboard change as a task on the server. A static RUNNING flag
 * stops a later call from starting a second thread while one is still counting.
 */
package com.calvetia.bedrockbreak.commands;

import com.calvetia.bedrockbreak.EventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.scoreboard.IScoreCriteria;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class GenericCommand
implements ICommand
{
    /**
     * Set or toggled by the special and generic paths, and shown in help and status lines; the
     * timer path never touches it.
     */
    private boolean enabled;
    private final String literal;
    private final int permissionLevel;
    private final String prettyName;
    /**
     * hasVariable makes args[0] a number stored in ARGUMENTVALS, hasPlayer makes args[0] a player
     * name, and special sends every call to executeSpecial.
     */
    boolean hasVariable, special, hasPlayer;
    String varType;
    /**
     * Restored into ARGUMENTVALS when a variable command runs without arguments, and offered as
     * the only completion for its first argument.
     */
    int defaultVal;
    /**
     * One number per command literal: the variable value for generic commands and the seconds
     * value for special ones. A literal with no entry prints as null in status lines.
     */
    public static final Map<String, Integer> ARGUMENTVALS = new HashMap<String, Integer>();
    /**
     * Per literal, a map of strings: for special commands target to a comma-separated list of item
     * names, and for player commands sender key to the last typed player name.
     */
    public static final Map<String, Map<String, String>> ARGUMENTVALS2 = new HashMap<String, Map<String, String>>();
    /**
     * Per literal, target to the items added for it, in the same order as the names joined in
     * ARGUMENTVALS2.
     */
    public static final Map<String, Map<String, List<Item>>> ARGUMENTVALS3 = new HashMap<String, Map<String, List<Item>>>();
    /**
     * Per literal, sender key to the string of the resolved target's func_110124_au(), written
     * only when the typed name matches an online player.
     */
    public static final Map<String, Map<String, String>> ARGUMENTVALS4 = new HashMap<String, Map<String, String>>();
    
    public boolean isEnabled()
    {
        return this.enabled;
    }
    
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    
    /**
     * Plain toggle with no variable and no player, starting disabled like every other constructor.
     */
    public GenericCommand(String literal, int permissionLevel, String prettyName)
    {
        this.hasVariable = false;
        this.defaultVal = 0;
        this.hasPlayer = false;
        this.special = false;
        this.enabled = false;
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = prettyName;
    }
    
    /**
     * Toggle that takes a player name as its first argument.
     */
    public GenericCommand(String literal, int permissionLevel, String prettyName, boolean hasPlayer)
    {
        this.hasVariable = false;
        this.defaultVal = 0;
        this.hasPlayer = false;
        this.special = false;
        this.enabled = false;
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = prettyName;
        this.hasPlayer = hasPlayer;
    }
    
    /**
     * Whatever value special has, this constructor builds a special command named "Give Item" with
     * a "Time" variable, because the flag argument is never read.
     */
    public GenericCommand(String literal, int permissionLevel, boolean special)
    {
        this.hasVariable = false;
        this.defaultVal = 0;
        this.hasPlayer = false;
        this.special = false;
        this.enabled = false;
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = "Give Item";
        this.hasVariable = true;
        this.hasPlayer = false;
        this.varType = "Time";
        this.defaultVal = 0;
        this.special = true;
    }
    
    /**
     * Toggle that may hold a number, reset to defaultVal whenever it runs without arguments.
     */
    public GenericCommand(String literal, int permissionLevel, String prettyName, boolean hasVariable, String varType, int defaultVal)
    {
        this.hasVariable = false;
        this.defaultVal = 0;
        this.hasPlayer = false;
        this.special = false;
        this.enabled = false;
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = prettyName;
        this.hasVariable = hasVariable;
        this.varType = varType;
        this.defaultVal = defaultVal;
    }
    
    /**
     * Same as the variable constructor, with a player flag added; if both flags are set, the
     * number wins in execution.
     */
    public GenericCommand(String literal, int permissionLevel, String prettyName, boolean hasVariable, String varType, int defaultVal, boolean hasPlayer)
    {
        this.hasVariable = false;
        this.defaultVal = 0;
        this.hasPlayer = false;
        this.special = false;
        this.enabled = false;
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = prettyName;
        this.hasVariable = hasVariable;
        this.varType = varType;
        this.defaultVal = defaultVal;
        this.hasPlayer = hasPlayer;
    }
    
    /**
     * For literal "timer" and name "Timer", the text reads "/timer   Timer     Enabled", in red,
     * green and then green or red.
     */
    public String getHelp()
    {
        CommandHelper.isEnabled(this.literal);
        return TextFormatting.RED.toString() + "/" + this.literal + "   " + TextFormatting.GREEN.toString() + this.prettyName + "    " + (this.isEnabled() ? (TextFormatting.GREEN.toString() + " Enabled") : (TextFormatting.RED.toString() + " Disabled"));
    }
    
    /**
     * Returns the literal, whatever the sender.
     */
    public String func_71517_b()
    {
        return this.literal;
    }
    
    /**
     * Returns prettyName for any sender.
     */
    public String func_71518_a(final ICommandSender sender)
    {
        return this.prettyName;
    }
    
    /**
     * Builds a new list each call, holding only the literal.
     */
    public List<String> func_71514_a()
    {
        final List<String> aliases = new ArrayList<String>();
        aliases.add(this.literal);
        return aliases;
    }
    
    /**
     * Handles calls of the form "item seconds [target]", plus "off", "clear" or no arguments. Each
     * call ends by sending two status lines.
     */
    public void executeSpecial(final MinecraftServer server, final ICommandSender sender, final String[] args) throws CommandException
    {
        // Without arguments the command toggles, and switching it on stamps
        // EventHandler.LASTGIVEITEM with the current time.
        if (args.length <= 0) {
            if (!this.enabled) {
                EventHandler.LASTGIVEITEM = System.currentTimeMillis();
            }
            this.enabled = !this.enabled;
        }
        else {
            // "off" disables and keeps the lists, "clear" disables and empties both per-target
            // maps, and any other single word changes nothing and only prints the status.
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("off")) {
                    this.enabled = false;
                }
                else if (args[0].equalsIgnoreCase("clear")) {
                    this.enabled = false;
                    if (GenericCommand.ARGUMENTVALS3.containsKey(this.literal)) {
                        GenericCommand.ARGUMENTVALS3.get(this.literal).clear();
                    }
                    if (GenericCommand.ARGUMENTVALS2.containsKey(this.literal)) {
                        GenericCommand.ARGUMENTVALS2.get(this.literal).clear();
                    }
                }
            }
            else {
                // With two or more arguments the command is enabled before the item is checked, so
                // it stays on even if the name is unknown.
                if (!this.enabled) {
                    EventHandler.LASTGIVEITEM = System.currentTimeMillis();
                }
                this.enabled = true;
                // ResourceLocation fills in the default namespace, so "apple" is stored as
                // "minecraft:apple", the same form as the registry keys.
                args[0] = new ResourceLocation(args[0]).toString();
                final Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[0]));
                if (item == null) {
                    sender.func_145747_a(new TextComponentString("Unknown item: " + args[0]));
                    return;
                }
                // "30s" gives 30, because every "s" is stripped. A non-number throws
                // NumberFormatException out of this method. One seconds value is shared by all
                // targets of this literal.
                final int seconds = Integer.valueOf(args[1].replace("s", ""));
                GenericCommand.ARGUMENTVALS.put(this.literal, seconds);
                // Without a third argument the items go to the target key "all".
                final String target = (args.length >= 3) ? args[2] : "all";
                if (!GenericCommand.ARGUMENTVALS3.containsKey(this.literal)) {
                    GenericCommand.ARGUMENTVALS3.put(this.literal, new HashMap<String, List<Item>>());
                }
                if (!GenericCommand.ARGUMENTVALS2.containsKey(this.literal)) {
                    GenericCommand.ARGUMENTVALS2.put(this.literal, new HashMap<String, String>());
                }
                if (!GenericCommand.ARGUMENTVALS3.get(this.literal).containsKey(target)) {
                    GenericCommand.ARGUMENTVALS3.get(this.literal).put(target, new ArrayList<Item>());
                }
                // Adding apple and then bread for steve stores "minecraft:apple, minecraft:bread".
                // Adding an item a second time appends it again instead of merging it.
                if (!GenericCommand.ARGUMENTVALS2.get(this.literal).containsKey(target)) {
                    GenericCommand.ARGUMENTVALS2.get(this.literal).put(target, args[0]);
                }
                else {
                    GenericCommand.ARGUMENTVALS2.get(this.literal).put(target, GenericCommand.ARGUMENTVALS2.get(this.literal).get(target) + ", " + args[0]);
                }
                GenericCommand.ARGUMENTVALS3.get(this.literal).get(target).add(item);
            }
        }
        // Status line with enabled state and Time=value, taken from ARGUMENTVALS.
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD.toString() + this.prettyName + (this.enabled ? (TextFormatting.GREEN.toString() + " Enabled") : (TextFormatting.RED.toString() + " Disabled")) + (this.hasVariable ? (" " + TextFormatting.GOLD.toString() + this.varType + "=" + GenericCommand.ARGUMENTVALS.get(this.literal)) : "")));
        // Prints the whole target map in Map's toString form, for example {all=minecraft:apple},
        // or null if this literal never received an item.
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD.toString() + GenericCommand.ARGUMENTVALS2.get(this.literal)));
    }
    
    /**
     * Checks special first, so a special command named "timer" would still go to executeSpecial.
     */
    public void func_184881_a(final MinecraftServer server, final ICommandSender sender, final String[] args) throws CommandException
    {
        if (this.special) {
            this.executeSpecial(server, sender, args);
        }
        else if (this.literal.equalsIgnoreCase("timer")) {
            this.timer(sender, args);
        }
        else {
            // The per-sender entry is created up front because the status line at the end reads it
            // for commands with a player. The server console has no entity, so its key is its name.
            final String key = sender.func_174793_f() == null ? sender.func_70005_c_() : sender.func_174793_f().func_110124_au().toString();
            // Maps are created lazily on the first use of each literal and sender.
            if (!GenericCommand.ARGUMENTVALS2.containsKey(this.literal)) {
                GenericCommand.ARGUMENTVALS2.put(this.literal, new HashMap<String, String>());
            }
            if (!GenericCommand.ARGUMENTVALS2.get(this.literal).containsKey(key)) {
                GenericCommand.ARGUMENTVALS2.get(this.literal).put(key, "");
            }
            if (args.length > 0) {
                // Integer.valueOf throws on a non-number, and that exception leaves this method
                // before enabled or the status line change.
                if (this.hasVariable) {
                    GenericCommand.ARGUMENTVALS.put(this.literal, Integer.valueOf(args[0]));
                }
                else if (this.hasPlayer) {
                    // The typed name is stored even when no player matches, so the status line
                    // echoes the name either way.
                    final EntityPlayerMP target = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_152612_a(args[0]);
                    GenericCommand.ARGUMENTVALS2.get(this.literal).put(key, args[0]);
                    if (target == null) {
                        sender.func_145747_a(new TextComponentString(args[0] + " is not a valid player name!"));
                    }
                    else {
                        if (!GenericCommand.ARGUMENTVALS4.containsKey(this.literal)) {
                            GenericCommand.ARGUMENTVALS4.put(this.literal, new HashMap<String, String>());
                        }
                        GenericCommand.ARGUMENTVALS4.get(this.literal).put(key, target.func_110124_au().toString());
                        // For "control" the target's field values go to the sender through the two
                        // calls twice. The first time runs directly and drops any Throwable, such
                        // as a failed cast when the sender is not a player. The second time runs
                        // as a task queued on the server.
                        if (this.literal.equalsIgnoreCase("control")) {
                            try {
                                ((EntityPlayer)sender).func_70080_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, target.field_70759_as, target.field_70125_A);
                                ((EntityPlayer)sender).func_70634_a(target.field_70165_t, target.field_70163_u, target.field_70161_v);
                            }
                            catch (Throwable t) {}
                            FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                                @Override
                                public void run() {
                                    ((EntityPlayer)sender).func_70080_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, target.field_70759_as, target.field_70125_A);
                                    ((EntityPlayer)sender).func_70634_a(target.field_70165_t, target.field_70163_u, target.field_70161_v);
                                }
                            });
                        }
                    }
                }
                // Any call with arguments leaves the command enabled. It never toggles it off.
                if (!this.enabled) {
                    this.enabled = true;
                }
            }
            else {
                // Without arguments, a variable returns to defaultVal and other commands drop
                // their value. Then enabled flips.
                if (this.hasVariable) {
                    GenericCommand.ARGUMENTVALS.put(this.literal, this.defaultVal);
                }
                else {
                    GenericCommand.ARGUMENTVALS.remove(this.literal);
                }
                this.enabled = !this.enabled;
            }
            // Targetting shows the name stored for this sender, which is empty until a name is
            // given.
            sender.func_145747_a(new TextComponentString(TextFormatting.GOLD.toString() + this.prettyName + (this.enabled ? (TextFormatting.GREEN.toString() + " Enabled") : (TextFormatting.RED.toString() + " Disabled")) + (this.hasVariable ? (" " + TextFormatting.GOLD.toString() + this.varType + "=" + GenericCommand.ARGUMENTVALS.get(this.literal)) : "") + (this.hasPlayer ? (" " + TextFormatting.GOLD.toString() + "Targetting=" + GenericCommand.ARGUMENTVALS2.get(this.literal).get(key)) : "")));
        }
    }
    
    /**
     * Passes this command's permission level and literal to the sender's check.
     */
    public boolean func_184882_a(final MinecraftServer server, final ICommandSender sender)
    {
        return sender.func_70003_b(this.permissionLevel, this.literal);
    }
    
    /**
     * Completions for special commands by position: items at 1, "30" at 2, targets at 3. Other
     * commands offer defaultVal or player names.
     */
    public List<String> func_184883_a(final MinecraftServer server, final ICommandSender sender, final String[] args, final BlockPos targetPos)
    {
        final List<String> ret = new ArrayList<String>();
        if (this.special) {
            if (args.length == 1) {
                System.out.println(args.length);
                System.out.println(args[0]);
                for (final ResourceLocation rl : ForgeRegistries.ITEMS.getKeys()) {
                    // A blank first argument lists every registry key; otherwise the match is a
                    // case-insensitive substring test.
                    if (args[0].trim().isEmpty() || rl.toString().toLowerCase().contains(args[0].trim().toLowerCase())) {
                        ret.add(rl.toString());
                    }
                }
            }
            else if (args.length == 2 && args[1].trim().isEmpty()) {
                // Offered only while the second argument is still blank.
                ret.add("30");
            }
            else if (args.length == 3) {
                // "all" is offered next to the matching names, and the sort below places it among
                // them.
                ret.add("all");
                for (final String str : server.func_71213_z()) {
                    if (args[2].trim().isEmpty() || str.toLowerCase().contains(args[2].trim().toLowerCase())) {
                        ret.add(str);
                    }
                }
            }
        }
        else if (args.length <= 1) {
            if (this.hasVariable) {
                ret.add("" + this.defaultVal);
            }
            else if (this.hasPlayer) {
                // Player names are listed unfiltered, whatever has been typed.
                ret.addAll(Arrays.asList(server.func_184103_al().func_72369_d()));
            }
        }
        else if (this.hasPlayer) {
            ret.addAll(Arrays.asList(server.func_184103_al().func_72369_d()));
        }
        // Natural String order is case sensitive, so capitalised names come before lowercase ones.
        Collections.sort(ret);
        return ret;
    }
    
    /**
     * Returns false for every index.
     */
    public boolean func_82358_a(final String[] args, final int index) {
        return false;
    }
    
    /**
     * In this class toString is Object's, so the order comes from the class name and hash code.
     */
    public int compareTo(final ICommand o) {
        return this.toString().compareTo(o.toString());
    }
    
    /**
     * Seconds remaining, 90 until a number is given. The thread decrements it, and the display
     * tasks read it.
     */
    int timerSeconds = 90;
    boolean TimerPaused;
    /**
     * A boxed Boolean that starts true. The object current at each second is also used as the
     * monitor for the thread's one-second wait.
     */
    Boolean TimerStopped = true;
    boolean StopwatchStopped;
    /**
     * Last scoreboard and objective looked up. The queued tasks share them.
     */
    Scoreboard board = null;
    ScoreObjective stopWatch = null;
    /**
     * Text of the scoreboard line last written, kept so that the next update can remove it before
     * adding the new one.
     */
    String timerLastKey;
    /**
     * Static, so all instances share one running countdown.
     */
    private static boolean RUNNING = false;
    /**
     * Switches the "P" marker on and off while the timer is paused.
     */
    private boolean flash;
	
    

    
    /**
     * Tokens are read left to right. stop, start and pause set state, and every other token is a
     * number with an optional s, m or h style suffix, summed into seconds. For example, "1h 30m
     * 15" gives 3600 + 1800 + 15 = 5415. A stop also ends a pause.
     */
    public boolean timer(final ICommandSender sender, String... args) {
        // The result is false only for a token that is not a number. Every other call returns
        // true.
        int seconds = 0;
        boolean secondsAdded = false;
        if (args.length > 0) {
            for (String str : args) {
                // Order matters: "30 stop" ends stopped, but "stop 30" ends running, because any
                // number token clears TimerStopped.
                if ((str = str.toLowerCase()).equalsIgnoreCase("stop")) {
                    this.TimerStopped = true;
                    this.TimerPaused = false;
                }
                else if (str.equalsIgnoreCase("start")) {
                    this.TimerStopped = false;
                }
                else if (str.equalsIgnoreCase("pause")) {
                    this.TimerPaused = !this.TimerPaused;
                }
                else {
                    try {
                        // "minutes" and "hours" also end in s, so they are excluded here.
                        // "5minutes" reaches the minute branch and gives 300. replace strips every
                        // occurrence, not only the suffix.
                        if ((str.endsWith("s") && !str.endsWith("minutes") && !str.endsWith("hours")) || str.endsWith("sec") || str.endsWith("seconds") || str.endsWith("second")) {
                            str = str.replace("seconds", "").replace("second", "").replace("sec", "").replace("s", "");
                            seconds += Integer.valueOf(str);
                            secondsAdded = true;
                        }
                        else if (str.endsWith("m") || str.endsWith("min") || str.endsWith("minutes") || str.endsWith("minute")) {
                            str = str.replace("minutes", "").replace("minute", "").replace("min", "").replace("m", "");
                            seconds += Integer.valueOf(str) * 60;
                            secondsAdded = true;
                        }
                        else if (str.endsWith("h") || str.endsWith("hr") || str.endsWith("hours") || str.endsWith("hour")) {
                            str = str.replace("hours", "").replace("hour", "").replace("hr", "").replace("h", "");
                            seconds += Integer.valueOf(str) * 60 * 60;
                            secondsAdded = true;
                        }
                        else {
                            seconds += Integer.valueOf(str);
                            secondsAdded = true;
                        }
                        this.TimerStopped = false;
                    }
                    catch (NumberFormatException e) {
                        // Changes made by earlier tokens remain, but the summed seconds are
                        // discarded.
                        sender.func_145747_a(new TextComponentString(str + " is not a valid integer."));
                        return false;
                    }
                }
            }
        }
        else {
            // With no arguments, the command toggles between stopped and running and keeps the
            // remaining time.
            this.TimerStopped = !this.TimerStopped;
        }
        // The total replaces the remaining time only if the timer ends up running. When a thread
        // is already counting, it reads the new value on its next pass, so "/timer 60" during a
        // run restarts from 60.
        if (!this.TimerStopped && secondsAdded) {
            this.timerSeconds = seconds;
        }
        // If a countdown is already running, only the fields above change, and that thread picks
        // them up.
        if (GenericCommand.RUNNING) {
            System.out.println("Already running, continuing");
        }
        else {
            // board and stopWatch are reassigned for each player, so after this loop they refer to
            // the last online player's scoreboard. The countdown thread has the server reassign
            // them the same way every second.
            for (final EntityPlayerMP online : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                this.board = online.field_70170_p.func_96441_U();
                if (this.board.func_96518_b("timer") != null) {
                    this.stopWatch = this.board.func_96518_b("timer");
                }
                else {
                    (this.stopWatch = this.board.func_96535_a("timer", IScoreCriteria.field_96641_b)).func_178767_a(IScoreCriteria.EnumRenderType.INTEGER);
                    this.stopWatch.func_96681_a("Timer");
                }
                this.board.func_96530_a(1, this.stopWatch);
                if (this.board.func_96508_e("0") == null) {
                    this.board.func_96527_f("0");
                }
                this.board.func_151392_a(online.func_189512_bd(), "0");
                for (final Score score : this.board.func_96528_e()) {
                    this.board.func_178822_d(score.func_96653_e(), this.stopWatch);
                }
            }
            // A stopped timer sets up the scoreboard but starts no thread.
            if (!this.TimerStopped) {
                GenericCommand.RUNNING = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GenericCommand.this.TimerStopped = false;
                            System.out.println("Started!");
                            // Ends when the count reaches 0 or when any call sets TimerStopped.
                            while (!GenericCommand.this.TimerStopped && GenericCommand.this.timerSeconds > 0) {
                                int count = 0;
                                // While paused, this loop passes every 100 ms, until unpaused or
                                // stopped. flash flips on every tenth pass, about once a second,
                                // and count restarts each time the outer loop resumes.
                                while (GenericCommand.this.TimerPaused && !GenericCommand.this.TimerStopped) {
                                    if (count++ % 10 == 0) {
                                        GenericCommand.this.flash = !GenericCommand.this.flash;
                                    }
                                    FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (GenericCommand.this.timerLastKey != null) {
                                                GenericCommand.this.board.func_178822_d(GenericCommand.this.timerLastKey, GenericCommand.this.stopWatch);
                                            }
                                            // Splits the seconds into parts: 3725 gives h=1, then
                                            // s=125, then m=2 and s=5, shown as "1:02:05". Minutes
                                            // and seconds are padded to two digits, hours are not.
                                            int s = GenericCommand.this.timerSeconds;
                                            int m = 0;
                                            int h = 0;
                                            while (s >= 3600) {
                                                ++h;
                                                s -= 3600;
                                            }
                                            while (s >= 60) {
                                                ++m;
                                                s -= 60;
                                            }
                                            String timeString = ""+ h + ":";
                                            if (m < 10) {
                                                timeString += "0";
                                            }
                                            timeString += "" + m + ":";
                                            if (s < 10) {
                                                timeString += "0";
                                            }
                                            timeString += "" + s;
                                            // The text alternates between "Timer(P):" and "Timer(
                                            // ):" about once a second. Each new text replaces the
                                            // last one, with score 0.
                                            GenericCommand.this.timerLastKey = "Timer(" + (GenericCommand.this.flash ? "P" : " ") + "):  " + timeString;
                                            GenericCommand.this.board.func_96529_a(GenericCommand.this.timerLastKey, GenericCommand.this.stopWatch).func_96647_c(0);
                                            for (EntityPlayerMP online : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                                                GenericCommand.this.board.func_151392_a(online.func_189512_bd(), "0");
                                            }
                                        }
                                    });
                                    Thread.sleep(100);
                                }
                                // Measured after the pause loop, so paused time never counts
                                // toward the second.
                                final long tickStart = System.currentTimeMillis();
                                // Decremented before the display, so starting from 90 first shows
                                // "0:01:29".
                                GenericCommand.this.timerSeconds--;
                                for (final EntityPlayerMP online : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                                    // The board is changed on the server's thread, queued ahead
                                    // of its redraw below.
                                    FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs once for each online player, in queue order
                                            // ahead of the display task, so board ends up pointing
                                            // at that player's scoreboard.
                                            GenericCommand.this.board = online.field_70170_p.func_96441_U();
                                            if (GenericCommand.this.board.func_96518_b("timer") != null) {
                                                GenericCommand.this.stopWatch = GenericCommand.this.board.func_96518_b("timer");
                                            }
                                            else {
                                                (GenericCommand.this.stopWatch = GenericCommand.this.board.func_96535_a("timer", IScoreCriteria.field_96641_b)).func_178767_a(IScoreCriteria.EnumRenderType.INTEGER);
                                                GenericCommand.this.stopWatch.func_96681_a("Timer");
                                            }
                                            GenericCommand.this.board.func_96530_a(1, GenericCommand.this.stopWatch);
                                            if (GenericCommand.this.board.func_96508_e("0") == null) {
                                                GenericCommand.this.board.func_96527_f("0");
                                            }
                                            GenericCommand.this.board.func_151392_a(online.func_189512_bd(), "0");
                                        }
                                    });
                                    // Queued once for each online player, so with three players
                                    // the line is rebuilt three times each second.
                                    FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (GenericCommand.this.timerLastKey != null) {
                                                GenericCommand.this.board.func_178822_d(GenericCommand.this.timerLastKey, GenericCommand.this.stopWatch);
                                            }
                                            int s = GenericCommand.this.timerSeconds;
                                            int m = 0;
                                            int h = 0;
                                            while (s >= 3600) {
                                                ++h;
                                                s -= 3600;
                                            }
                                            while (s >= 60) {
                                                ++m;
                                                s -= 60;
                                            }
                                            String timeString = ""+ h + ":";
                                            if (m < 10) {
                                                timeString += "0";
                                            }
                                            timeString += "" + m + ":";
                                            if (s < 10) {
                                                timeString += "0";
                                            }
                                            timeString += "" + s;
                                            // While running, the text is "Timer:   " followed by
                                            // the time, with no pause marker.
                                            GenericCommand.this.timerLastKey = "Timer:   " + timeString;
                                            GenericCommand.this.board.func_96529_a(GenericCommand.this.timerLastKey, GenericCommand.this.stopWatch).func_96647_c(0);
                                            for (EntityPlayerMP online : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                                                GenericCommand.this.board.func_151392_a(online.func_189512_bd(), "0");
                                            }
                                        }
                                    });
                                }
                                // If the queuing took 12 ms, the wait is 988 ms. Values above a
                                // second are clamped to 0.
                                final long waitTime = Math.max(0L, 1000L - (System.currentTimeMillis() - tickStart));
                                // The wait uses whichever Boolean TimerStopped held at this
                                // moment.
                                final Boolean lock = GenericCommand.this.TimerStopped;
                                synchronized (lock) {
                                    lock.wait(waitTime);
                                }
                            }
                            System.out.println("Stopped!");
                            FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                                @Override
                                public void run() {
                                    // Removes the final line, then passes each online player to
                                    // func_181140_a.
                                    GenericCommand.this.board.func_178822_d(GenericCommand.this.timerLastKey, GenericCommand.this.stopWatch);
                                    for (EntityPlayerMP online : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                                        GenericCommand.this.board.func_181140_a(online);
                                    }
                                }
                            });
                        }
                        catch (InterruptedException ex) {}
                        // Cleared after a normal stop and after an interrupt alike, so a later
                        // call can start a new thread.
                        GenericCommand.RUNNING = false;
                    }
                }).start();
            }
        }
        return true;
    }
}
