// Stand-in for Minecraft 1.14.4: an attribute with its name and default value.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute {

    public final String name;
    public final double defaultValue;

    public RangedAttribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
