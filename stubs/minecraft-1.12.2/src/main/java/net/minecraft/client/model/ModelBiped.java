// Stand-in for Minecraft 1.12.2: the two-legged model's parts.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    /**
     * These parts stay null here; the game's constructor builds each one.
     */
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;
}
