package net.calvetia.luckythanos.client.model.obj;

/**
 * A point or a normal. Equality is identity, so one vertex shared by several faces is one entry
 * wherever vertices are collected.
 */
public class Vertex {
    public float x, y, z;

    public Vertex(float x, float y) {
        this(x, y, 0F);
    }

    public Vertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
