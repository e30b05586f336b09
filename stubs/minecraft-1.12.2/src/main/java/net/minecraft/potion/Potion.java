// Stand-in for Minecraft 1.12.2: a potion with the attribute modifiers it puts on an entity while active.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {

    private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<>();
    private String name = "";

    public Potion(boolean isBadEffect, int liquidColor) {
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public Potion func_111184_a(IAttribute attribute, String uniqueId, double amount, int operation) {
        attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), name, amount, operation));
        return this;
    }

    /** Puts this potion's modifiers on the entity, each amount times (amplifier + 1). */
    public void func_111185_a(EntityLivingBase entity, int amplifier) {
        attributeModifierMap.forEach((attribute, modifier) -> {
            // No null check here; the game skips an attribute the entity does not have.
            IAttributeInstance instance = entity.func_110148_a(attribute);
            instance.func_111124_b(modifier);
            instance.func_111121_a(new AttributeModifier(modifier.func_111167_a(), name + " " + amplifier, modifier.func_111164_d() * (amplifier + 1), modifier.func_111169_c()));
        });
    }

    public void func_111187_a(EntityLivingBase entity, int amplifier) {
        attributeModifierMap.forEach((attribute, modifier) -> entity.func_110148_a(attribute).func_111124_b(modifier));
    }

    public List<ItemStack> getCurativeItems() {
        // Empty here; Forge lists the milk bucket as the cure by default.
        return new ArrayList<>();
    }

    public void renderInventoryEffect(PotionEffect effect, Gui gui, int x, int y, float z) {
    }

    public void renderHUDEffect(PotionEffect effect, Gui gui, int x, int y, float z, float alpha) {
    }
}
