/*
 * Holds a named list of faces and draws them all between one glBegin/glEnd pair using
 * glDrawingMode, so every face in a group has to fit that one primitive mode. The no-argument and
 * name-only constructors leave glDrawingMode at -1, which is not a valid glBegin mode, so it must
 * be set before render. render() draws each face with its default offset and per-vertex normals;
 * render(boolean) lets the caller turn those normals off.
 */
package net.calvetia.luckythanos.client.model.obj;

import java.util.ArrayList;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

public class GroupObject {
    public String name;
    public ArrayList<Face> faces = new ArrayList<Face>();

    public GroupObject() {
        this("");
    }

    public GroupObject(String name) {
        this(name, -1);
    }

    public GroupObject(String name, int glDrawingMode) {
        this.name = name;
        this.glDrawingMode = glDrawingMode;
    }

    public int glDrawingMode;

    public boolean alternate = false;

    int vertexbuff = -1;
    int normalbuff = -1;
    int tcbuff = -1;

    @SideOnly(Side.CLIENT)
    public void renderUpdate()
    {
        update = true;
    }

    long lastUpdate = -1;
    boolean update = false;

    @SideOnly(Side.CLIENT)
    public void render()
    {
        // An empty group makes no GL calls at all, not even glBegin/glEnd.
        if (faces.size() > 0)
        {

            GL11.glBegin(glDrawingMode);
            for (Face face : faces)
            {
                face.addFaceForRender();
            }
            GL11.glEnd();
        }
    }

    @SideOnly(Side.CLIENT)
    public void render(boolean pervertexnormals)
    {
        if (faces.size() > 0)
        {

            GL11.glBegin(glDrawingMode);
            for (Face face : faces)
            {
                face.addFaceForRender(pervertexnormals);
            }
            GL11.glEnd();
        }
    }

    @Override
    public String toString()
    {
        return name;
    }
}
