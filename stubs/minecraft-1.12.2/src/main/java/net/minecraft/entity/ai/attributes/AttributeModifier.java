// Stand-in for Minecraft 1.12.2: a modifier of an attribute: operation 0 adds the amount, 1 adds amount times the base, 2 multiplies by 1 + amount.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {

    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() {
        return id;
    }

    public String func_111166_b() {
        return name;
    }

    public int func_111169_c() {
        return operation;
    }

    public double func_111164_d() {
        return amount;
    }
}
