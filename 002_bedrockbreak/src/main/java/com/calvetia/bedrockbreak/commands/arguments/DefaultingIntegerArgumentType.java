/*
 * A Brigadier argument type that reads one space-delimited word as an Integer. It offers a single
 * completion, the default value, with a tooltip. Callers build it through the defaultingint
 * factories and read the parsed value back with getInteger, using the name the argument node was
 * registered under.
 */
package com.calvetia.bedrockbreak.commands.arguments;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class DefaultingIntegerArgumentType implements ArgumentType<Integer>
    {
    	/**
    	 * defaultVal only feeds suggestions. parse never falls back to it, so an empty or
    	 * non-numeric word is an error.
    	 */
    	int defaultVal = 0;
    	Message tooltip;
    	private DefaultingIntegerArgumentType(int defaultVal, String tooltip) 
    	{
    		this.defaultVal = defaultVal;
    		// The tooltip Message returns the text given at construction.
    		this.tooltip = () -> {return tooltip;};
    	}
        
      
        
        
        /**
         * Parses and returns the next integer argument, throwing an exception if the argument cannot be parsed.
         */
        public Integer parse(StringReader reader) throws CommandSyntaxException {
        	// Declared outside the try so the error message can quote the word that failed.
        	String currentString = "";
        	try {
                int argBeginning = reader.getCursor();
                if (!reader.canRead()) {
                	reader.skip();
                }
                // Stops at the first space without consuming it. For example, "12 abc" yields "12"
                // with the cursor left on the space.
                while(reader.canRead() && reader.peek() != ' ') {
                	reader.skip();
                }
                currentString = reader.getString().substring(argBeginning, reader.getCursor());
                
                // Integer.valueOf accepts a leading sign such as "-3". A word beyond the int
                // range, such as "3000000000", throws and is reported like any other non-number.
                return Integer.valueOf(currentString);
        	}
        	catch (NumberFormatException ex)
        	{
        		final String text = currentString;
        		// createWithContext attaches the reader's position to the syntax error.
        		throw new SimpleCommandExceptionType(() -> {return text + " is not an integer!";}).createWithContext(reader);
        	}
        }
        
        
        
        
         /**
     * Lists suggestions based on an input {@link SuggestionsBuilder}.<br>
     * Similar to {@link #getExamples()}.
     */
      public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) 
      {
         // Exactly one suggestion is made, the default value, whatever has already been typed.
         return builder.suggest(this.defaultVal, tooltip).buildFuture();
      }
      
      public static DefaultingIntegerArgumentType defaultingint(int def) {
    	      // With no description, the tooltip is just the default number as text.
    	      return new DefaultingIntegerArgumentType(def,"" + def);
      }
      
      public static DefaultingIntegerArgumentType defaultingint(int def, String description) {
	      return new DefaultingIntegerArgumentType(def,"" + description);
      }
      
    /**
     * Returns the {@link Integer} of the argument with the given name found in the provided context.
     */
    public static <S> Integer getInteger(CommandContext<S> context, String name) {
       return context.getArgument(name, Integer.class);
    }
}
