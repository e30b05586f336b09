// Stand-in for Minecraft 1.12.2: an attribute's name and default value.
package net.minecraft.entity.ai.attributes;

public class IAttribute {

    private final String name;
    private final double defaultValue;

    public IAttribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() {
        return defaultValue;
    }
}
