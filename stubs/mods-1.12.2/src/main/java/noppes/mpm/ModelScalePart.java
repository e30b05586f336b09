// Stand-in for More Player Models 1.12.2: one body part's scale and offset.
package noppes.mpm;

public class ModelScalePart {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;
    public float transX;
    public float transY;
}
