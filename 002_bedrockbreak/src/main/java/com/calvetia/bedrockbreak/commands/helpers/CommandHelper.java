/*
 * Keeps one GenericCommand per command literal in a static map and stores each command's enabled
 * flag per world as JSON. load fills a staging map from the world's file; each registerCommand
 * call then builds a command, gives it its stored flag (false if none) and, when handed a
 * dispatcher, registers it there. isEnabled and setEnabled create a placeholder command for an
 * unknown literal, so lookups never fail on a missing entry. save writes the current flags back to
 * the file, and giveHelp reports them split into enabled and disabled lists.
 */
package com.calvetia.bedrockbreak.commands.helpers;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.brigadier.CommandDispatcher;
import com.calvetia.bedrockbreak.commands.GenericCommand;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.SelectorTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.event.HoverEvent;

public class CommandHelper {
    /**
     * Keyed by literal: registering the same literal again replaces the earlier command. HashMap
     * order, not registration order, sets the order of help lines and saved keys.
     */
    private static final Map<String, GenericCommand> COMMANDMAP = new HashMap<>();
    /** The states load read from the world: each command takes its own as it is registered. */
    private static final Map<String, Boolean> SAVED = new HashMap<>();
    
    
    public static boolean isEnabled(String command)
    {
        // An unknown literal is registered on the spot, with the literal as its name, permission
        // level 4 and no dispatcher, so the get below never returns null.
        if(!COMMANDMAP.containsKey(command))
            registerCommand(command, command, 4, null);
        return COMMANDMAP.get(command).isEnabled();
    }
    
    public static void registerCommand(String literal, String prettyName, int permissionLevel, CommandDispatcher dispatcher)
    {
        GenericCommand gc = new GenericCommand(literal, permissionLevel, prettyName);        
        // A literal that has no entry from load starts disabled, and so does any command
        // registered before load has run.
        gc.setEnabled(SAVED.getOrDefault(literal, false));
        COMMANDMAP.put(literal, gc);
        // With a null dispatcher the command is only tracked in the map.
        if(dispatcher != null)
            gc.register(dispatcher);
    }
    
    public static void registerCommand(String literal, String prettyName, int permissionLevel, CommandDispatcher dispatcher, String varType, int defaultVal)
    {
        // Like the basic form, but passes true, the value type and the default to the constructor,
        // with false for canSpecificPlayer.
        GenericCommand gc = new GenericCommand(literal, permissionLevel, prettyName, true, varType, defaultVal, false);        
        gc.setEnabled(SAVED.getOrDefault(literal, false));
        COMMANDMAP.put(literal, gc);
        if(dispatcher != null)
            gc.register(dispatcher);
    }
    
    public static void registerCommand(String literal, String prettyName, int permissionLevel, CommandDispatcher dispatcher, String varType, int defaultVal, boolean canSpecificPlayer)
    {
        GenericCommand gc = new GenericCommand(literal, permissionLevel, prettyName, true, varType, defaultVal, canSpecificPlayer);        
        gc.setEnabled(SAVED.getOrDefault(literal, false));
        COMMANDMAP.put(literal, gc);
        if(dispatcher != null)
            gc.register(dispatcher);
    }
    
    public static void setEnabled(String literal, boolean enabled)
    {
        // Same on-demand registration as isEnabled, so a flag set before its command is registered
        // is kept. A later registerCommand replaces that entry and takes the flag from SAVED
        // instead.
        if(!COMMANDMAP.containsKey(literal))
            registerCommand(literal, literal, 4, null);
        COMMANDMAP.get(literal).setEnabled(enabled);
    }
    
    public static void giveHelp(CommandSource source)
    {
        SelectorTextComponent e = new SelectorTextComponent("Enabled Commands");
        StringTextComponent enabled = new StringTextComponent("");
        e.func_150255_a(new Style().func_150228_d(Boolean.TRUE).func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, enabled)));
        
        SelectorTextComponent d = new SelectorTextComponent("Disabled Commands");
        StringTextComponent disabled = new StringTextComponent("");
        d.func_150255_a(new Style().func_150228_d(Boolean.TRUE).func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, disabled)));
        
        // Each help line plus a newline goes to one of the two texts, chosen by the command's
        // current flag.
        COMMANDMAP.values().forEach(gc -> {
            if(gc.isEnabled())
                enabled.func_150257_a(new StringTextComponent(gc.getHelp() + "\n"));
            else
                disabled.func_150257_a(new StringTextComponent(gc.getHelp() + "\n"));
        });
        
        // Both lists are sent, even when one of them is empty.
        source.func_197030_a(enabled, true);
        source.func_197030_a(disabled, true);
    }
    
    public static void save(File worldDirectory)
    {
        // Snapshot of literal to flag, for example two commands give {"a":true,"b":false}.
        Map<String, Boolean> data = new HashMap<>();
        for(String str : COMMANDMAP.keySet())
            data.put(str, COMMANDMAP.get(str).isEnabled());
        
        try {
            String str = new GsonBuilder().create().toJson(data, Map.class);
            
            // The file sits directly in the world directory, under the same name load reads.
            FileWriter bfw = new FileWriter(new File(worldDirectory,"bedrockbreak.json"));
            bfw.write(str);
            bfw.flush();
            bfw.close();
        } catch (IOException ex) {
            // A write failure is only logged, so the earlier file, if any, stays on disk.
            Logger.getLogger(CommandHelper.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * The stored states are taken by the commands registered after this, so run it before
     * registration, as the world loads before the server starts. A missing or malformed file is
     * logged; it, or an empty one, leaves every command disabled.
     */
    public static void load(File worldDirectory)
    {
        // Cleared first, so flags from a previously loaded world don't carry over when this world
        // has no file.
        SAVED.clear();
        try (FileReader reader = new FileReader(new File(worldDirectory,"bedrockbreak.json"))) {
            // An empty file reads as null.
            Map<String, Boolean> data = new GsonBuilder().create().fromJson(reader, Map.class);
            if (data != null)
                SAVED.putAll(data);
        } catch (IOException | JsonParseException ex) {
            Logger.getLogger(CommandHelper.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
