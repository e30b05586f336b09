// Stand-in for Minecraft 1.14.4: a namespaced name; "minecraft" when none is given.
package net.minecraft.util;

public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String name) {
        // Takes any characters, where Minecraft throws on an invalid name.
        int colon = name.indexOf(':');
        namespace = colon < 0 ? "minecraft" : name.substring(0, colon);
        path = name.substring(colon + 1);
    }

    public ResourceLocation(String namespace, String path) {
        this(namespace + ":" + path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
