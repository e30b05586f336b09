// Stand-in for Minecraft 1.12.2: a world's game rules by name, each with its value type, with the game's sendCommandFeedback.
package net.minecraft.world;

import java.util.TreeMap;

public class GameRules {

    public enum ValueType {
        ANY_VALUE, BOOLEAN_VALUE
    }

    private final TreeMap<String, String> rules = new TreeMap<>();
    private final TreeMap<String, ValueType> types = new TreeMap<>();

    public GameRules() {
        func_180262_a("sendCommandFeedback", "true", ValueType.BOOLEAN_VALUE);
    }

    public void func_180262_a(String name, String value, ValueType type) {
        rules.put(name, value);
        types.put(name, type);
    }

    /** Sets a rule, creating it (of any value) when the world lacks it. */
    public void func_82764_b(String name, String value) {
        rules.put(name, value);
        types.putIfAbsent(name, ValueType.ANY_VALUE);
    }

    public boolean func_82765_e(String name) {
        return rules.containsKey(name);
    }

    public boolean func_82766_b(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }

    public String func_82767_a(String name) {
        return rules.getOrDefault(name, "");
    }

    public String[] func_82763_b() {
        return rules.keySet().toArray(new String[0]);
    }

    public boolean func_180264_a(String name, ValueType type) {
        return types.get(name) == type;
    }
}
