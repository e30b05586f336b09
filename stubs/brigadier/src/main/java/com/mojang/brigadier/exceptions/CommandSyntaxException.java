// Stand-in for Brigadier: a command line that can't be parsed or run, with its message and where it stopped.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {

    public CommandSyntaxException(Message message, int cursor) {
        super(message.getString() + (cursor < 0 ? "" : " at position " + cursor));
    }
}
