/*
 * AttributeModifier whose amount lives in its own field rather than the zero given to super. This
 * lets setAmount change the amount later, and func_111164_d reports it.
 */
package com.calvetia.bedrockbreak;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public class HealthAttributeModifier extends AttributeModifier
{
    double field_111174_a = 0.0;

    public HealthAttributeModifier(UUID uuid, String nameIn, double amountIn, Operation operationIn)
    {
        super(uuid, nameIn, 0, operationIn);
        field_111174_a = amountIn;
    }

    public void setAmount(double amountIn)
    {
        // Values below -19 are raised to -19, so -25 stores -19. The constructor stores its
        // argument without this bound.
        field_111174_a = Math.max(-19d, amountIn);
    }

    public double func_111164_d()
    {
        return field_111174_a;
    }
}
