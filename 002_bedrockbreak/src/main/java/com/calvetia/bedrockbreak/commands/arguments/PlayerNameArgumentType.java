package com.calvetia.bedrockbreak.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Accepts any single space-free word as a name. It never checks the word against online players,
 * so resolving it is left to the caller.
 */
public class PlayerNameArgumentType implements ArgumentType<String>
    {
    	Set<String> additional = new HashSet<String>();
    	private PlayerNameArgumentType(List<String> additional) 
    	{
    		this.additional.addAll(additional);
    	}
      
        /**
         * Static and shared by every instance. It is rebuilt only when getExamples runs; getPlayer
         * asks the server's player list instead, so it finds who is online as the command runs.
         */
        private static Map<String,ServerPlayerEntity> CACHE = new HashMap<String,ServerPlayerEntity>();
        
        public static PlayerEntity getPlayer(CommandContext<CommandSource> context, String name)
        {
        	return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a(getPlayerName(context, name));
        }
        
        /**
         * Parses and returns the next space-delimited word as a player name, or an empty string if parsing fails.
         */
        public String parse(StringReader reader) throws CommandSyntaxException {
        	// Takes everything up to the next space or the end of input. Any throwable is printed
        	// and turned into an empty name instead of a syntax error.
        	try
        	{
        	
	        	
	                int argBeginning = reader.getCursor();
	                if (!reader.canRead()) {
	                	reader.skip();
	                }
	                while(reader.canRead() && reader.peek() != ' ') {
	                	reader.skip();
	                }
	                String currentString = reader.getString().substring(argBeginning, reader.getCursor());
	                
	                return currentString;
	        	}
        	catch (Throwable ex)
        	{
        		ex.printStackTrace();
        		return "";
        		
        	}
        }
        
        
        public Collection<String> getExamples() {
        	 List<String> examples = new ArrayList<String>();
        	 // Clearing before refilling drops players who have left since the last call. This
        	 // needs a running server.
        	 CACHE.clear();
        	 
        	 for (String playerName : ServerLifecycleHooks.getCurrentServer().func_184103_al().func_72369_d())
        	 {
        		 CACHE.put(playerName, ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a(playerName));
        		 examples.add(playerName);
        	 }
        	 
        	 // Extra words such as "target" are listed after the online player names.
        	 examples.addAll(additional);
        	 return examples;
          }
        
        
        
        
         /**
     * Lists suggestions based on an input {@link SuggestionsBuilder}.<br>
     * Similar to {@link #getExamples()}.
     */
      public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) 
      {
    	  // Every example is suggested with the tooltip "Target", with no filtering against the
    	  // text already typed.
    	  for (String suggestion : this.getExamples())
    	  {
    		  builder.suggest(suggestion, () -> {return "Target";});
    	  }
    	  return builder.buildFuture();
      }
      
      public static PlayerNameArgumentType playername(String... additional) {
    	      // The extra words go into a HashSet, so duplicates collapse and their order is not
    	      // kept.
    	      return new PlayerNameArgumentType(Arrays.asList(additional));
      }
      
    /**
     * Returns the {@link String} of the argument with the given name found in the provided context.
     */
    public static <S> String getPlayerName(CommandContext<S> context, String name) {
       return context.getArgument(name, String.class);
    }
}
