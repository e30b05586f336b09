// Stand-in for Minecraft 1.12.2: a named-tag compound as a map of keys to values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Object> tags = new HashMap<>();

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        return tags.get(key) instanceof String s ? s : "";
    }

    public void func_74776_a(String key, float value) {
        tags.put(key, value);
    }

    /**
     * Only a stored float counts here; Minecraft converts any numeric tag, such as an int.
     */
    public float func_74760_g(String key) {
        return tags.get(key) instanceof Float f ? f : 0.0F;
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    /**
     * Likewise only a stored int counts here.
     */
    public int func_74762_e(String key) {
        return tags.get(key) instanceof Integer i ? i : 0;
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public NBTTagCompound func_74775_l(String key) {
        return tags.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof NBTTagCompound c ? c.func_74737_b() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
