// Stand-in for Minecraft 1.14.4: an entity's attribute: its base value and modifiers, and the value they give.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {

    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(RangedAttribute attribute) {
        baseValue = attribute.defaultValue;
    }

    public double func_111125_b() {
        return baseValue;
    }

    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    public Collection<AttributeModifier> func_111122_c() {
        return new ArrayList<>(modifiers.values());
    }

    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    public void func_111121_a(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.func_111167_a(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void func_111124_b(AttributeModifier modifier) {
        func_188479_b(modifier.func_111167_a());
    }

    public void func_188479_b(UUID id) {
        modifiers.remove(id);
    }

    /** Base plus the additions, grown by each share of that sum. */
    public double func_111126_e() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            value += m.func_220375_c() == AttributeModifier.Operation.ADDITION ? m.func_111164_d() : 0.0D;
        }
        double result = value;
        for (AttributeModifier m : modifiers.values()) {
            result += m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE ? value * m.func_111164_d() : 0.0D;
        }
        // Returned unclamped; Minecraft clamps the value to the attribute's range and applies
        // MULTIPLY_TOTAL modifiers last.
        return result;
    }
}
