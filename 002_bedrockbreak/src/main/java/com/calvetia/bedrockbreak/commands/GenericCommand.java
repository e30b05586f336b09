/*
 * Builds a command with two kinds of state. Its on/off flag belongs to each instance, while its
 * integer settings live in two static maps shared by every instance and keyed by the command
 * literal. In the dispatcher tree, the bare literal toggles the command and a lone integer sets a
 * global value. A player name, optionally followed by an integer, sets a per-entity override. The
 * name path turns a typed name or a raytraced target into an entity and hands it to the entity
 * overload, which writes OVERRIDES. Each execute path reports back to the source and returns 0.
 */
package com.calvetia.bedrockbreak.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.calvetia.bedrockbreak.commands.arguments.DefaultingIntegerArgumentType;
import com.calvetia.bedrockbreak.commands.arguments.PlayerNameArgumentType;
import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;
import com.calvetia.bedrockbreak.utils.RaytraceUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class GenericCommand
{
    private boolean enabled = false;
    private final String literal;
    private final int permissionLevel;
    private final String prettyName;
    /**
     * These flags gate the two argument branches built in register. The short constructor leaves
     * both false, so only the bare toggle can be reached.
     */
    boolean hasVariable = false;
    boolean canSpecifiyPlayer = false;
    /**
     * varType serves as the integer argument's node name, as the key getInteger reads back, and as
     * the label in messages. defaultVal is offered as the suggestion and is used when a player is
     * named without a number.
     */
    String varType = "none";
    int defaultVal = 0;
    /**
     * Holds one global value per literal. execute(source, arg) sets it and the bare toggle removes
     * it.
     */
    public static final Map<String,Integer> ARGUMENTVALS = new HashMap<String,Integer>();
    /**
     * Maps each literal to an inner map from an entity's id string to its override value.
     */
    public static final Map<String,Map<String,Integer>> OVERRIDES = new HashMap<String,Map<String,Integer>>();

    public GenericCommand(String literal, int permissionLevel, String prettyName)
    {
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = prettyName;
    }
    
    public GenericCommand(String literal, int permissionLevel, String prettyName, boolean hasVariable, String varType, int defaultVal, boolean canSpecifiyPlayer)
    {
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = prettyName;
        this.hasVariable = hasVariable;
        this.varType = varType;
        this.defaultVal = defaultVal;
        this.canSpecifiyPlayer = canSpecifiyPlayer;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
        
        public void register(CommandDispatcher<CommandSource> dispatcher)
        {
            try
            {
            // The tree has three routes: the bare literal runs the toggle, the varType child
            // passes one integer, and the "player" child passes a name with either defaultVal or a
            // following integer.
            dispatcher.register(Commands.func_197057_a(this.literal).requires((commandSource) -> {
            
                return commandSource.func_197034_c(this.permissionLevel); }).executes(context -> execute(context.getSource() ))
                
                
                .then(
            	        Commands.func_197056_a(varType, DefaultingIntegerArgumentType.defaultingint(defaultVal,varType))
            	        .requires((commandSource) -> {
            	        // The value is fixed per instance, so this branch is either reachable for
            	        // every source or for none.
            	        return hasVariable;})
            	        .executes((context) -> {
            	        return execute(context.getSource(), DefaultingIntegerArgumentType.getInteger(context, varType)); }))
            	        
                .then(
            	        Commands.func_197056_a("player", PlayerNameArgumentType.playername("target"))
            	        .requires((commandSource) -> {
            	        return canSpecifiyPlayer;})
            	        .executes((context) -> {
            	        // With no number given, defaultVal is used. For example, with defaultVal 0
            	        // this clears the named player's override.
            	        return execute(context.getSource(), PlayerNameArgumentType.getPlayerName(context, "player"), defaultVal); })
            	        
            	        .then(
            	        	        Commands.func_197056_a(varType, DefaultingIntegerArgumentType.defaultingint(defaultVal,varType))
            	        	        
            	        	        .executes((context) -> {
            	        	        return execute(context.getSource(), PlayerNameArgumentType.getPlayerName(context, "player"), DefaultingIntegerArgumentType.getInteger(context, varType)); }))));
              }
              catch (Throwable ex)
              {
            	  // Any failure while building or registering is printed instead of thrown, so the
            	  // command is simply absent.
            	  ex.printStackTrace();
              }
           }
        
        public int execute(CommandSource source) {
        	// Toggling drops the global value, which is why the message below shows defaultVal,
        	// not the last value set.
        	ARGUMENTVALS.remove(literal);
        	enabled = !enabled;
        	
        	source.func_197030_a(new StringTextComponent(TextFormatting.GOLD.toString() + prettyName + (enabled ? TextFormatting.GREEN.toString() + " Enabled" :  TextFormatting.RED.toString() + " Disabled") + (hasVariable ? " " + TextFormatting.GOLD.toString() + varType + "=" + defaultVal : "")), true);
        	return 0; }
        
        public int execute(CommandSource source, int arg) {
        	
        	try
        	{
        		// When players can be named, a bare number also becomes an override on the sender.
        		// From the console that lookup throws, and the method returns before storing the
        		// global value.
        		if (canSpecifiyPlayer)
        		{
        			try
        			{
        				// PlayerEntity is a LivingEntity, so this call resolves to the entity
        				// overload rather than the name overload.
        				execute(source, source.func_197035_h(), arg);
        			}
        			catch (CommandSyntaxException ex)
        			{
        				source.func_197030_a(new StringTextComponent("You must specify player from the console!"), true);
        				return 0;
        			}
        		}
		        	// A value always leaves the command enabled. For example, a disabled command
		        	// run with 5 ends with ARGUMENTVALS[literal] = 5 and enabled true.
		        	ARGUMENTVALS.put(literal, arg);
		        	if (!enabled) enabled = true;
		        	
		        	source.func_197030_a(new StringTextComponent(TextFormatting.GOLD.toString() + prettyName + (enabled ? TextFormatting.GREEN.toString() + " Enabled" : TextFormatting.RED.toString() + " Disabled") + (hasVariable ? " " + TextFormatting.GOLD.toString() + varType + "=" + arg : "")), true);
		        	}
        	catch (Throwable ex)
        	{

            	 ex.printStackTrace();
        	}
        	return 0; }
        
        public int execute(CommandSource source, String playerName, int arg) {
        	
        	try
        	{
	        	// "target" in any letter case means the living entity the sender is aiming at
	        	// within 40.0 blocks, not a player with that name.
	        	if (playerName.equalsIgnoreCase("target"))
	        	{
	        		try
        			{
						PlayerEntity player = source.func_197035_h();
						LivingEntity le = RaytraceUtil.getTarget(LivingEntity.class, player, 40.0D);
						if (le == null)
						{
        				source.func_197030_a(new StringTextComponent("You aren't targetting an entity!"), true);
        				return 0;
						}
						return execute(source, le, arg);
        			}
        			catch (CommandSyntaxException ex)
        			{
        				source.func_197030_a(new StringTextComponent("You must specify player from the console!"), true);
        				return 0;
        			}
	        	}
	        	// A name nobody online has is reported, and nothing is stored.
	        	PlayerEntity named = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a(playerName);
	        	if (named == null)
	        	{
	        		source.func_197030_a(new StringTextComponent(playerName + " is not online!"), true);
	        		return 0;
	        	}
	        	return execute(source, named, arg);
        	}
        	catch (Throwable ex)
        	{
        		 ex.printStackTrace();
        		return 0;
        	}
        }
        
        public int execute(CommandSource source, LivingEntity entity, int arg) {
        	
	        	try
	        	{
		        	// The inner map for this literal is created on first use.
		        	if (!OVERRIDES.containsKey(literal)) OVERRIDES.put(literal, new HashMap<String,Integer>());
		        	// An argument of 0 clears the override rather than storing 0. The message
		        	// below still reads "overriden to 0".
		        	if (arg == 0)
		        	{
		        		OVERRIDES.get(literal).remove(entity.func_110124_au().toString());
		        	}
		        	else
		        	{
		        		OVERRIDES.get(literal).put(entity.func_110124_au().toString(), arg);
		        	}
		        	source.func_197030_a(new StringTextComponent(entity.func_200200_C_().func_150254_d() + "'s " + varType  + " has been overriden to " + arg + "."), false);
	        	}
	        	catch (Throwable e) {}
        	return 0;
        	}
        
        public void setEnabled(boolean enabled) {
          this.enabled = enabled;
        }
        
        
        /**
         * Builds one colored help line from "/literal", the pretty name and this instance's
         * Enabled/Disabled state.
         */
        public String getHelp()
        {
        	CommandHelper.isEnabled(literal);
        	return TextFormatting.RED.toString() + "/" + literal + "   " + TextFormatting.GREEN.toString() + prettyName + "    " + (isEnabled() ? TextFormatting.GREEN.toString() + " Enabled" :  TextFormatting.RED.toString() + " Disabled");
        }
    }
