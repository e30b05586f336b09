// Stand-in for Brigadier: the source of a command being run and its parsed arguments by name.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {

    private final S source;
    public final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (!clazz.isInstance(value)) {
            throw new IllegalArgumentException("No argument " + name + " of type " + clazz.getSimpleName());
        }
        return clazz.cast(value);
    }
}
