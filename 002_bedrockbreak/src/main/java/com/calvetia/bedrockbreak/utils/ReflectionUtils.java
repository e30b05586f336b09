/*
 * Reads and writes fields by reflection, including private and final ones. A field is looked up on
 * the given class under a name from the mappings table when one is registered for that class and
 * name, falling back to the name as given. Reading and writing follow the same lookup, access and
 * final-stripping steps. Failures are logged rather than thrown, so a failed read returns null and
 * a failed write leaves the field as it was.
 */
package com.calvetia.bedrockbreak.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReflectionUtils {
    /**
     * Keys are a fully qualified class name, a dot, and a field name. Values are the field name to
     * try first.
     */
    public static final Map<String, String> mappings = new HashMap<>();
    
    static{
        mappings.put("net.minecraft.entity.Entity.eyeHeight", "field_213326_aJ"); // eyeHeight
        mappings.put("net.minecraft.client.renderer.entity.LivingRenderer.entityModel", "field_77045_g"); // entityModel
        mappings.put("net.minecraft.client.audio.LocatableSound.volume", "field_147662_b"); // volume
    }

    public static Object getPrivateValue(Class clazz, Object instance, String name) {
        // The key uses clazz's own name and getDeclaredField only searches that class, so clazz
        // must be the class that declares the field.
        String key = (clazz.getName() + "." + name).trim();
        String alternate = name;

        if (mappings.containsKey(key)) {
            alternate = mappings.get(key);
        }

        Field f = null;

        try {
            // The mapped name is tried first, then the given name. With no mapping both tries use
            // the same name.
            f = clazz.getDeclaredField(alternate);
        } catch (Throwable ex) {
            try {
                f = clazz.getDeclaredField(name);
            } catch (Throwable t) {
                Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if (f != null) {
            try {
                f.setAccessible(true);
                // Strip the final modifier from the field
                if ((f.getModifiers() & Modifier.FINAL) == Modifier.FINAL) {
                    try {
                        Field modifiersField = Field.class.getDeclaredField("modifiers");
                        modifiersField.setAccessible(true);
                        modifiersField.setInt(f, f.getModifiers() & ~Modifier.FINAL);
                    } catch (Throwable ex) {
                        Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }

                // For a static field the instance is not used. A null return can mean either a
                // failure or a field that holds null.
                return f.get(instance);
            } catch (Exception ex) {
                Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same lookup and access steps as getPrivateValue, ending in a write.
     */
    public static void setPrivateValue(Class clazz, Object instance, String name, Object value) {
        String key = (clazz.getName() + "." + name).trim();
        String alternate = name;

        if (mappings.containsKey(key)) {
            alternate = mappings.get(key);
        }

        Field f = null;

        try {
            f = clazz.getDeclaredField(alternate);
        } catch (Throwable ex) {
            try {
                f = clazz.getDeclaredField(name);
            } catch (Throwable t) {
                Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if (f != null) {
            try {
                f.setAccessible(true);
                // Strip the final modifier so the field can be written
                if ((f.getModifiers() & Modifier.FINAL) == Modifier.FINAL) {
                    try {
                        Field modifiersField = Field.class.getDeclaredField("modifiers");
                        modifiersField.setAccessible(true);
                        modifiersField.setInt(f, f.getModifiers() & ~Modifier.FINAL);
                    } catch (Throwable ex) {
                        Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }

                // The value must fit the field's type, or be unboxable to it. Otherwise the
                // exception is logged and the field is not changed.
                f.set(instance, value);
            } catch (Exception ex) {
                Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
