package com.calvetia.bedrockbreak.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReflectionUtils {
    /**
     * Keys are the class's full name, a dot, and the field name. Values are the runtime field
     * names, which are tried first.
     */
    public static final Map<String, String> mappings = new HashMap<>();

    public static void init() {
        mappings.put("net.minecraft.entity.Entity.fire", "field_190534_ay");
        mappings.put("net.minecraft.entity.Entity.FLAGS", "field_184240_ax");
        mappings.put("net.minecraft.client.network.NetworkPlayerInfo.playerTextures", "field_187107_a");
        mappings.put("net.minecraft.client.network.NetworkPlayerInfo.skinType", "field_178863_g");
    }

    /**
     * Tries the mapped name, then the given name, on fields declared on clazz itself; null when
     * neither exists.
     */
    private static Field getField(Class clazz, String name) {
        String alternate = mappings.getOrDefault((clazz.getName() + "." + name).trim(), name);
        try {
            return clazz.getDeclaredField(alternate);
        } catch (Throwable ex) {
            try {
                return clazz.getDeclaredField(name);
            } catch (Throwable t) {
                Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        }
    }

    /**
     * Returns null when the field is missing or the read fails. Pass a null instance for static
     * fields.
     */
    public static Object getPrivateFieldValue(Class clazz, Object instance, String name) {
        Field f = getField(clazz, name);
        if (f == null) {
            return null;
        }
        try {
            f.setAccessible(true);
            return f.get(instance);
        } catch (Exception ex) {
            Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Uses the same lookup as getPrivateFieldValue. Failures are only logged.
     */
    public static void setPrivateFieldValue(Class clazz, Object instance, String name, Object value) {
        Field f = getField(clazz, name);
        if (f == null) {
            return;
        }
        try {
            f.setAccessible(true);
            f.set(instance, value);
        } catch (Exception ex) {
            Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
