// Stand-in for Brigadier: the registered commands; parses a line and runs the command it reaches.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class CommandDispatcher<S> {

    public final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // A second root with the same literal replaces the first here, whereas Brigadier merges
        // the new node's command and children into the existing node.
        roots.put(command.literal, command);
    }

    /** Runs the deepest node that matches the whole line and has a command; else throws the parse error of the branch that read furthest. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        TreeMap<Integer, CommandSyntaxException> errors = new TreeMap<>();
        Command<S> command = find(new ArrayList<>(roots.values()), reader, context, errors);
        if (command == null) {
            throw errors.isEmpty() ? new SimpleCommandExceptionType(() -> "Unknown or incomplete command: " + input).create() : errors.lastEntry().getValue();
        }
        return command.run(context);
    }

    private Command<S> find(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, CommandContext<S> context, TreeMap<Integer, CommandSyntaxException> errors) {
        int start = reader.getCursor();
        for (ArgumentBuilder<S, ?> node : nodes) {
            reader.setCursor(start);
            try {
                if (!node.requirement.test(context.getSource()) || !node.parse(reader, context)) {
                    continue;
                }
            } catch (CommandSyntaxException e) {
                errors.putIfAbsent(start, e);
                continue;
            }
            if (!reader.canRead() && node.command != null) {
                return node.command;
            }
            if (reader.canRead() && reader.peek() == ' ') {
                reader.skip();
                Command<S> command = find(node.children, reader, context, errors);
                if (command != null) {
                    return command;
                }
            }
        }
        return null;
    }
}
