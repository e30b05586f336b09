// Stand-in for Forge 1.14.4: the host's mod loader.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.util.registry.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {

    /**
     * One bus for all mods; Forge gives each mod its own.
     */
    public static final EventBus MOD_BUS = new EventBus();

    /** Constructs each @Mod class, registers the @Mod.EventBusSubscriber classes beside it, then posts the registry events. */
    public static void load(Dist dist, Class<?>... modClasses) throws Exception {
        Bootstrap.func_151354_b();
        for (Class<?> modClass : modClasses) {
            modClass.getDeclaredConstructor().newInstance();
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : files) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
                }
            }
        }
        // Only the mod-dimension registry event is posted; Forge posts a Register event for every
        // registry.
        MOD_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.MOD_DIMENSIONS));
    }
}
