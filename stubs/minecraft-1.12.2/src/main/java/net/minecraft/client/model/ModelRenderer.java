// Stand-in for Minecraft 1.12.2: a model part with its boxes, plain data.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {

    public float field_78801_a = 64.0F;
    public float field_78799_b = 32.0F;
    private int textureOffsetX, textureOffsetY;
    public float field_78800_c, field_78797_d, field_78798_e;
    public float field_82906_o, field_82908_p, field_82907_q;
    public boolean field_78809_i;
    public List<ModelBox> field_78804_l = new ArrayList<>();
    public final String field_78802_n;

    /**
     * The model is ignored here; the game adds the part to the model and takes the model's texture
     * size.
     */
    public ModelRenderer(ModelBase model, String boxName) {
        field_78802_n = boxName;
    }

    public ModelRenderer func_78784_a(int x, int y) {
        textureOffsetX = x;
        textureOffsetY = y;
        return this;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scaleFactor) {
        field_78804_l.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, scaleFactor));
    }
}
