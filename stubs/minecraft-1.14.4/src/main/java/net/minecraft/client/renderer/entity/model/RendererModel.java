// Stand-in for Minecraft 1.14.4: a model part: its boxes, texture size, place, and child parts.
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.model.ModelBox;

public class RendererModel {

    public float field_78801_a = 64.0F;
    public float field_78799_b = 32.0F;
    public final String field_78802_n;
    public final List<ModelBox> field_78804_l = new ArrayList<>();
    public final List<RendererModel> field_78805_m = new ArrayList<>();
    public boolean field_78809_i;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;

    public RendererModel(EntityModel model, String boxName) {
        model.field_78092_r.add(this);
        field_78802_n = boxName;
    }

    /**
     * The offset is ignored here; Minecraft stores it as the texture position of the boxes added
     * next.
     */
    public RendererModel func_78784_a(int x, int y) {
        return this;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float delta) {
        field_78804_l.add(new ModelBox(x, y, z, width, height, depth, delta));
    }

    public void func_78792_a(RendererModel child) {
        field_78805_m.add(child);
    }
}
