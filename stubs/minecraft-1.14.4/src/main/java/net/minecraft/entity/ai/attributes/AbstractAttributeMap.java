// Stand-in for Minecraft 1.14.4: an entity's attributes.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap {

    private final Map<RangedAttribute, ModifiableAttributeInstance> attributes = new HashMap<>();

    public ModifiableAttributeInstance func_111150_b(RangedAttribute attribute) {
        // Returns the one present; Minecraft throws when already registered.
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    public ModifiableAttributeInstance func_111151_a(RangedAttribute attribute) {
        return attributes.get(attribute);
    }
}
