// Stand-in for Minecraft 1.12.2: a living entity's renderer with its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingBase<T extends EntityLivingBase> {

    protected ModelBase field_77045_g;

    public RenderLivingBase(ModelBase model) {
        field_77045_g = model;
    }

    public ModelBase func_177087_b() {
        return field_77045_g;
    }
}
