/*
 * Keeps a static registry from command literal to GenericCommand, whose enabled flags drive help
 * output and are stored per world. Commands enter through registerCommand, which also adds them to
 * the server when given an FMLServerStartingEvent, or implicitly when isEnabled or setEnabled
 * meets an unknown literal. save and load round-trip the literal-to-flag map through
 * bedrockbreak.json; load only updates entries already present, so registration must come first.
 */
package com.calvetia.bedrockbreak.commands;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class CommandHelper {

    /**
     * A HashMap, so every listing below follows hash order rather than registration order.
     */
    private static final Map<String, GenericCommand> COMMANDMAP = new HashMap<>();

    /**
     * Returns the live key view, which reflects later registrations; CommandHelp copies it before
     * sorting.
     */
    public static Collection<String> getCommands() {
        return COMMANDMAP.keySet();
    }

    public static boolean isEnabled(String command) {
        // An unknown literal is registered here with itself as pretty name, level 4 and no
        // dispatcher, so it then shows in listings and saves but is never added to the server.
        if (!COMMANDMAP.containsKey(command)) {
            registerCommand(command, command, 4, null);
        }
        return COMMANDMAP.get(command).isEnabled();
    }

    public static void registerCommand(String literal, String prettyName, int permissionLevel, FMLServerStartingEvent dispatcher) {
        GenericCommand gc = new GenericCommand(literal, permissionLevel, prettyName);
        // put replaces any earlier entry for the same literal, discarding its flag.
        COMMANDMAP.put(literal, gc);
        if (dispatcher != null) {
            dispatcher.registerServerCommand(gc);
        }
    }

    public static void registerCommand(String literal, String prettyName, int permissionLevel, FMLServerStartingEvent dispatcher, int special) {
        GenericCommand gc = new GenericCommand(literal, permissionLevel, true);
        COMMANDMAP.put(literal, gc);
        if (dispatcher != null) {
            dispatcher.registerServerCommand(gc);
        }
    }

    public static void registerCommand(String literal, String prettyName, int permissionLevel, FMLServerStartingEvent dispatcher, boolean hasPlayer) {
        GenericCommand gc = new GenericCommand(literal, permissionLevel, prettyName, hasPlayer);
        COMMANDMAP.put(literal, gc);
        if (dispatcher != null) {
            dispatcher.registerServerCommand(gc);
        }
    }

    public static void registerCommand(String literal, String prettyName, int permissionLevel, FMLServerStartingEvent dispatcher, String varType, int defaultVal) {
        GenericCommand gc = new GenericCommand(literal, permissionLevel, prettyName, true, varType, defaultVal);
        COMMANDMAP.put(literal, gc);
        if (dispatcher != null) {
            dispatcher.registerServerCommand(gc);
        }
    }

    public static void setEnabled(String literal, boolean enabled) {
        // Same implicit registration as isEnabled, so a flag can be set first, but a later
        // registerCommand for that literal replaces the entry.
        if (!COMMANDMAP.containsKey(literal)) {
            registerCommand(literal, literal, 4, null);
        }
        COMMANDMAP.get(literal).setEnabled(enabled);
    }

    public static void giveHelp(ICommandSender sender, String[] args) {
        // Nothing is sent unless sender.func_174792_t_() returns true.
        if (sender.func_174792_t_()) {
            if (args == null || args.length == 0) {
                giveHelp(sender);
            } else if (args[0].equalsIgnoreCase("help")) {
                // Needs a CommandHelp to have been constructed, since it reads the static
                // instance.
                sender.func_145747_a(new TextComponentString(CommandHelp.instance.func_71518_a(sender)));
            } else if (args[0].equalsIgnoreCase("enabled")) {
                int count = 0;
                //Count at the end is just a reduce :P
                count = COMMANDMAP.values().stream().filter((gc) -> {
                    return gc.isEnabled();
                }).map((gc) -> {
                    sender.func_145747_a(new TextComponentString(gc.getHelp()));
                    return gc;
                }).map((_item) -> 1).reduce(count, Integer::sum);
                if (count == 0) {
                    sender.func_145747_a(new TextComponentString("No enabled commands..."));
                }
            } else if (args[0].equalsIgnoreCase("disabled")) {
                int count = 0;
                //Count at the end is just a reduce :P
                count = COMMANDMAP.values().stream().filter((gc) -> {
                    return !gc.isEnabled();
                }).map((gc) -> {
                    sender.func_145747_a(new TextComponentString(gc.getHelp()));
                    return gc;
                }).map((_item) -> 1).reduce(count, Integer::sum);
                if (count == 0) {
                    sender.func_145747_a(new TextComponentString("No disabled commands..."));
                }
            } else {
                List<String> list = new ArrayList<>();
                for (String arg : args) {
                    // Arguments are lowercased before lookup, so "Foo" finds "foo", while a
                    // literal containing capitals never matches.
                    if (COMMANDMAP.containsKey(arg.toLowerCase())) {
                        list.add(arg.toLowerCase());
                    } else {
                        sender.func_145747_a(new TextComponentString(arg + " is not a valid command name!"));
                    }
                }
                if (list.size() > 0) {
                    // Help follows map order, once per command even if named twice; for {"Foo",
                    // "bar"} with only "foo" registered, the error about bar is sent before foo's
                    // help.
                    COMMANDMAP.values()
                            .forEach((gc) -> {
                                if (list.contains(gc.func_71517_b())) {
                                    sender.func_145747_a(new TextComponentString(gc.getHelp()));
                                }
                            });
                }
            }
        }
    }

    public static void giveHelp(ICommandSender source) {
        if (source.func_174792_t_()) {
            // Both headings are sent even when nothing follows them.
            source.func_145747_a(new TextComponentString("Disabled Commands:"));
            COMMANDMAP.values()
                    .forEach((gc) -> {
                        if (!gc.isEnabled()) {
                            source.func_145747_a(new TextComponentString(gc.getHelp()));
                        }
                    });
            source.func_145747_a(new TextComponentString("Enabled Commands:"));
            COMMANDMAP.values()
                    .forEach((gc) -> {
                        if (gc.isEnabled()) {
                            source.func_145747_a(new TextComponentString(gc.getHelp()));
                        }
                    });

        }
    }

    public static void save(File worldDirectory) {
        // Includes literals created implicitly by isEnabled or setEnabled.
        Map<String, Boolean> data = new HashMap<>();
        for (String key : COMMANDMAP.keySet()) {
            data.put(key, COMMANDMAP.get(key).isEnabled());
        }

        try {
            String json = new GsonBuilder().create().toJson(data, Map.class);

            FileWriter bfw = new FileWriter(new File(worldDirectory, "bedrockbreak.json"));
            bfw.write(json);
            bfw.flush();
            bfw.close();
        } catch (IOException ex) {
            Logger.getLogger(CommandHelper.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void load(File worldDirectory) {
        try (FileReader reader = new FileReader(new File(worldDirectory, "bedrockbreak.json"))) {
            // A missing file is logged and leaves every flag as it was; an empty one leaves them too.
            Map<String, Boolean> data = new GsonBuilder().create().fromJson(reader, Map.class);
            if (data == null) {
                return;
            }
            for (String key : data.keySet()) {
                try {
                    // An unregistered key makes get return null; the exception is caught and only
                    // the key printed, so its saved flag is dropped.
                    COMMANDMAP.get(key).setEnabled(data.get(key));
                } catch (Throwable ex) {
                    System.out.println(key);
                }
            }
        } catch (IOException ex) {
            Logger.getLogger(CommandHelper.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
