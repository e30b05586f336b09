// Stand-in for Minecraft 1.14.4: one box of a model part: its corners and inflation.
package net.minecraft.client.renderer.model;

public class ModelBox {

    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;
    public final float delta;

    /**
     * Keeps only the corners here; Minecraft's box also builds its textured faces.
     */
    public ModelBox(float x, float y, float z, int width, int height, int depth, float delta) {
        field_78252_a = x;
        field_78250_b = y;
        field_78251_c = z;
        field_78248_d = x + width;
        field_78249_e = y + height;
        field_78246_f = z + depth;
        this.delta = delta;
    }
}
