// Stand-in for Minecraft 1.12.2: a namespaced name, "minecraft" when none is given.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String name) {
        // A one-character or empty namespace stays as given here; Minecraft uses minecraft for it.
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace.toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
