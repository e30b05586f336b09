// Stand-in for Minecraft 1.14.4: an attribute with its default value.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute {

    public final double defaultValue;

    public RangedAttribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
