// Stand-in for Brigadier: makes a syntax error with a fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class SimpleCommandExceptionType {

    private final Message message;

    public SimpleCommandExceptionType(Message message) {
        this.message = message;
    }

    public CommandSyntaxException create() {
        return new CommandSyntaxException(message, -1);
    }

    public CommandSyntaxException createWithContext(StringReader reader) {
        // Gives only the cursor position, without the quoted input that Brigadier appends.
        return new CommandSyntaxException(message, reader.getCursor());
    }
}
