// Stand-in for Minecraft 1.14.4: a change to an attribute's value, with its id, name, amount and how it applies.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {

    public enum Operation {
        ADDITION, MULTIPLY_BASE
    }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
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

    public double func_111164_d() {
        return amount;
    }

    public Operation func_220375_c() {
        return operation;
    }
}
