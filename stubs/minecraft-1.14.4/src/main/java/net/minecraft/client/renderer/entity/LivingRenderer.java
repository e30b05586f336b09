// Stand-in for Minecraft 1.14.4: the renderer of a kind of living entity, holding the model all of them share.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;

public class LivingRenderer {

    private final EntityModel field_77045_g;

    public LivingRenderer(EntityModel model) {
        field_77045_g = model;
    }

    public EntityModel func_217764_d() {
        return field_77045_g;
    }
}
