// Stand-in for Minecraft 1.14.4: an entity's model: its parts as plain data; drawing and posing are the host renderer's.
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;

public class EntityModel {

    public final List<RendererModel> field_78092_r = new ArrayList<>();

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    public RendererModel func_85181_a(Random random) {
        return field_78092_r.get(random.nextInt(field_78092_r.size()));
    }

    public void func_212843_a_(Entity entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    public void func_212844_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /**
     * Does nothing here; Minecraft copies swing progress and the riding and child flags to the
     * given model.
     */
    public void func_217111_a(EntityModel model) {
    }
}
