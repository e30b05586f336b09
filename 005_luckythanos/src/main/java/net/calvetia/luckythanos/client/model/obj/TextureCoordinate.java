/*
 * One texture coordinate from a vt line; w is 0 when only u and v are given.
 */
package net.calvetia.luckythanos.client.model.obj;

public class TextureCoordinate {
    public float u, v, w;

    public TextureCoordinate(float u, float v) {
        this(u, v, 0F);
    }

    public TextureCoordinate(float u, float v, float w) {
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
