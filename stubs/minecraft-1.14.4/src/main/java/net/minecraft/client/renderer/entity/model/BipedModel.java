// Stand-in for Minecraft 1.14.4: the model of a body with a head, two arms and two legs.
package net.minecraft.client.renderer.entity.model;

public class BipedModel extends EntityModel {

    public RendererModel field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8);
    public RendererModel field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4);
    public RendererModel field_178723_h = part(40, 16, -3, -2, -2, 4, 12, 4);
    public RendererModel field_178724_i = part(40, 16, -1, -2, -2, 4, 12, 4);
    public RendererModel field_178721_j = part(0, 16, -2, 0, -2, 4, 12, 4);
    public RendererModel field_178722_k = part(0, 16, -2, 0, -2, 4, 12, 4);

    /**
     * Parts keep zero rotation points here; Minecraft's biped gives its arms and legs their own
     * pivots.
     */
    private RendererModel part(int u, int v, float x, float y, float z, int width, int height, int depth) {
        RendererModel part = new RendererModel(this, null).func_78784_a(u, v);
        part.func_78790_a(x, y, z, width, height, depth, 0.0F);
        return part;
    }
}
