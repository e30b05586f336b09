// Stand-in for Minecraft 1.12.2: a world's game rules by name, with the game's sendCommandFeedback.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {

    public enum ValueType {
        ANY_VALUE, BOOLEAN_VALUE, NUMERICAL_VALUE
    }

    private final Map<String, String> rules = new HashMap<>();

    public GameRules() {
        rules.put("sendCommandFeedback", "true");
    }

    public void func_180262_a(String name, String value, ValueType type) {
        rules.put(name, value);
    }

    public void func_82764_b(String name, String value) {
        rules.put(name, value);
    }

    public boolean func_82765_e(String name) {
        return rules.containsKey(name);
    }

    public boolean func_82766_b(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }
}
