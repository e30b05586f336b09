// Stand-in for Forge 1.12.2: the host's mod loader.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Bootstrap;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Loader {

    /** Each loaded mod's instance with the classes of its code source. */
    public static final Map<Object, List<Class<?>>> mods = new LinkedHashMap<>();
    /**
     * Forge posts a registry event for every registry, such as biomes, enchantments and recipes;
     * this stub posts one for these four only, so holders of other types stay unfilled.
     */
    static final IForgeRegistry<?>[] REGISTRIES = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.POTIONS, ForgeRegistries.SOUND_EVENTS};

    public static void load(Side side, Class<?>... modClasses) throws Exception {
        Bootstrap.func_151354_b();
        // Mods are built and initialised in the order given; Forge sorts them by the dependencies
        // their @Mod declares.
        for (Class<?> modClass : modClasses) {
            Object mod = modClass.getDeclaredConstructor().newInstance();
            List<Class<?>> classes = classesOf(modClass);
            mods.put(mod, classes);
            for (Class<?> c : classes) {
                for (Field f : c.getDeclaredFields()) {
                    SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                    // Every @Mod.Instance field in the mod's classes gets this mod, whatever its
                    // value; Forge injects the instance of the mod the value names.
                    if (f.isAnnotationPresent(Mod.Instance.class)) {
                        set(f, mod);
                    } else if (proxy != null) {
                        set(f, Class.forName(side.isServer() ? proxy.serverSide() : proxy.clientSide()).getDeclaredConstructor().newInstance());
                    }
                }
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                    MinecraftForge.EVENT_BUS.register(c);
                }
            }
        }
        for (Object mod : mods.keySet()) {
            fire(mod, new FMLPreInitializationEvent(new File("config"), mod.getClass().getAnnotation(Mod.class).modid()));
        }
        for (IForgeRegistry<?> registry : REGISTRIES) {
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
            fillObjectHolders(registry);
        }
        if (side == Side.CLIENT) {
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Item(Minecraft.func_71410_x().itemColors));
        }
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
    }

    /** Fills the @GameRegistry.ObjectHolder fields of this registry's type, as Forge does after each registry event. */
    static void fillObjectHolders(IForgeRegistry<?> registry) throws IllegalAccessException {
        for (List<Class<?>> classes : mods.values()) {
            for (Class<?> c : classes) {
                for (Field f : c.getDeclaredFields()) {
                    GameRegistry.ObjectHolder holder = f.getAnnotation(GameRegistry.ObjectHolder.class);
                    // Only field-level holders whose value is a full registry name are read; Forge
                    // also takes a class-level @ObjectHolder as the mod id and field names as
                    // paths, which this stub ignores.
                    if (holder != null && registry.getRegistrySuperType().isAssignableFrom(f.getType())) {
                        set(f, registry.getValue(new net.minecraft.util.ResourceLocation(holder.value())));
                    }
                }
            }
        }
    }

    /** Calls every loaded mod's @Mod.EventHandler method that takes this event. */
    public static void fire(Object event) throws Exception {
        for (Object mod : mods.keySet()) {
            fire(mod, event);
        }
    }

    static void fire(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                m.setAccessible(true);
                m.invoke(mod, event);
            }
        }
    }

    static void set(Field f, Object value) throws IllegalAccessException {
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The classes beside the mod class in its folder of compiled classes, as Forge scans a mod's jar. */
    static List<Class<?>> classesOf(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                if (!name.endsWith("-info")) {
                    classes.add(Class.forName(name, false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
