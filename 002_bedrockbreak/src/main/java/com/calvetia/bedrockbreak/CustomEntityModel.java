/*
 * Decorates another EntityModel by forwarding every overridden call to it, changing only the scale
 * factor passed through func_78088_a. Callers adjust the multiplier with setScale. Its default of
 * 1 leaves the wrapped model's output unchanged.
 */
package com.calvetia.bedrockbreak;

import java.util.Random;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.entity.Entity;

public class CustomEntityModel extends EntityModel
{
    float scale = 1.0F;
    EntityModel original;

    public CustomEntityModel(EntityModel original)
    {
        this.original = original;
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
        // The incoming scaleFactor is multiplied by scale. With scale 2 and scaleFactor 0.0625,
        // the wrapped model receives 0.125.
        original.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale*scaleFactor);
    }

    @Override
    public RendererModel func_85181_a(Random rand)
    {
        return original.func_85181_a(rand);
    }

    @Override
    public void func_212843_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float partialTick)
    {
        original.func_212843_a_(entityIn, limbSwing, limbSwingAmount, partialTick);
    }

    @Override
    public void func_212844_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
        // Here scaleFactor goes through untouched; only func_78088_a applies scale.
        original.func_212844_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
    }

    @Override
    public void func_217111_a(EntityModel model)
    {
        original.func_217111_a(model);
    }


}
