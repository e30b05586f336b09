/*
 * Registers one command literal that, for sources passing the permission-level check, sends the
 * sender the help text from CommandHelper. The enabled flag is only stored and read through its
 * accessors, and neither registering nor running the command changes it.
 */
package com.calvetia.bedrockbreak.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class CommandHelp
{
    private boolean enabled = false;
    private final String literal;
    private final int permissionLevel;
    private final String prettyName;

    public CommandHelp(String literal, int permissionLevel, String prettyName)
    {
        this.literal = literal;
        this.permissionLevel = permissionLevel;
        this.prettyName = prettyName;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
        
        public void register(CommandDispatcher<CommandSource> dispatcher)
        {
          // The requires predicate is checked against permissionLevel per source. Sources that
          // fail it cannot run this literal at all.
          dispatcher.register(Commands.func_197057_a(this.literal).requires((commandSource) -> {


          return commandSource.func_197034_c(this.permissionLevel); }).executes(context -> execute( context.getSource() )));
        }
        
        public int execute(CommandSource source) {
          CommandHelper.giveHelp(source);
          // Returns 0 to the dispatcher whatever the help output was.
          return 0; }
          
          public void setEnabled(boolean enabled) {
            this.enabled = enabled;
           }
        
        
    }
