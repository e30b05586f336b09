/*
 * Sends one polygon to OpenGL in immediate mode: a normal, then for each vertex an optional
 * normal, a texture coordinate and the position. The three shorter addFaceForRender overloads all
 * end in the two-argument one, using an offset of 0.0005 and per-vertex normals on unless told
 * otherwise. A missing face normal is worked out on first render and cached in faceNormal.
 * averageU and averageV are recomputed on every textured render and kept on the instance.
 */
package net.calvetia.luckythanos.client.model.obj;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

public class Face {
    public Vertex[] vertices;
    public Vertex[] vertexNormals;
    public Vertex faceNormal;
    public TextureCoordinate[] textureCoordinates;

    static float lastU;
    static float lastV;

    @SideOnly(Side.CLIENT)
    public void addFaceForRender()
    {
        addFaceForRender(0.0005f);
    }

    @SideOnly(Side.CLIENT)
    public void addFaceForRender(boolean pervertexnormals)
    {
        addFaceForRender(0.0005f, pervertexnormals);
    }

    boolean normalCalculated = false;
    @SideOnly(Side.CLIENT)
    public void addFaceForRender(float textureOffset)
    {
        addFaceForRender(textureOffset, true);
    }

    int texcoord_attrib_index = -1;
    /**
     * Stay at -1 until a render with texture coordinates; after that they hold the mean U and V
     * from the latest render.
     */
    public float averageU = -1.0f;
    public float averageV = -1.0f;

    @SideOnly(Side.CLIENT)
    public void addFaceForRender(float textureOffset, boolean pervertexNormals)
    {
        // Cached after the first call, so later changes to vertices do not update faceNormal
        // unless it is set back to null.
        if(faceNormal == null)
            faceNormal = calculateFaceNormal();

        // vertexNormals are used only when there is exactly one per vertex. This first normal
        // covers every vertex when per-vertex normals are off; otherwise the loop sets a new one
        // before each vertex.
        if (vertexNormals != null && vertexNormals.length == vertices.length)
            GL11.glNormal3f(vertexNormals[0].x, vertexNormals[0].y, vertexNormals[0].z);
        else
            GL11.glNormal3f(faceNormal.x, faceNormal.y, faceNormal.z);

        if (textureCoordinates != null && textureCoordinates.length > 0)
        {
            averageU = 0.0f;
            averageV = 0.0f;
            // Example: coordinates (0,0), (1,0) and (1,1) give averageU 0.667 and averageV 0.333.
            for(int i = 0; i < textureCoordinates.length; i++)
            {
                averageU += textureCoordinates[i].u;
                averageV += textureCoordinates[i].v;
            }
            averageU = averageU / textureCoordinates.length;
            averageV = averageV / textureCoordinates.length;
        }

        for (int i = 0; i < vertices.length; ++i)
        {
            if (pervertexNormals && vertexNormals != null && vertexNormals.length == vertices.length)
                GL11.glNormal3f(vertexNormals[i].x, vertexNormals[i].y, vertexNormals[i].z);

            // textureCoordinates is indexed by vertex, so it needs at least as many entries as
            // vertices.
            if (textureCoordinates != null && textureCoordinates.length > 0)
            {
                // Each coordinate moves by textureOffset toward the face's average: a value above
                // the mean is lowered, one at or below it is raised. With offset 0.0005 and mean
                // 0.667, u=1.0 becomes 0.9995 and u=0 becomes 0.0005.
                float offsetU = textureOffset;
                float offsetV = textureOffset;

                if(textureCoordinates[i].u > averageU)
                    offsetU = -offsetU;
                if(textureCoordinates[i].v > averageV)
                    offsetV = -offsetV;

                // Java's float % keeps the sign of the left operand, so 1.2 becomes about 0.2 but
                // -0.2 stays -0.2.
                GL11.glTexCoord2f((textureCoordinates[i].u + offsetU) % 1, (textureCoordinates[i].v + offsetV) % 1);
                GL11.glVertex3f(vertices[i].x, vertices[i].y, vertices[i].z);
            }
            else
                GL11.glVertex3f(vertices[i].x, vertices[i].y, vertices[i].z);
        }
    }

    public Vertex calculateFaceNormal()
    {
        // If any vertex normals exist, the first one is returned as the face normal, and the code
        // below runs only when vertexNormals is null or empty.
        if (vertexNormals != null && vertexNormals.length > 0)
        {
            return vertexNormals[0]; //TODO: 找个方法找一个全部vertexNormal的方向的平均值
        }

        // Both edges start at vertices[0], so this path needs at least three vertices or it throws
        // ArrayIndexOutOfBoundsException.
        Vec3d v1 = new Vec3d(vertices[1].x - vertices[0].x, vertices[1].y - vertices[0].y, vertices[1].z - vertices[0].z);
        Vec3d v2 = new Vec3d(vertices[2].x - vertices[0].x, vertices[2].y - vertices[0].y, vertices[2].z - vertices[0].z);
        Vec3d normalVector = null;

        normalVector = v1.func_72431_c(v2).func_72432_b();

        int mod = 1;
        float averageY = 1;
        if (vertexNormals != null && vertexNormals.length == 3)
        {
            Vertex vertexNormal = new Vertex(0, 0);
            vertexNormal.x = (vertexNormals[0].x + vertexNormals[1].x + vertexNormals[2].x) / 3;
            vertexNormal.y = (vertexNormals[0].y + vertexNormals[1].y + vertexNormals[2].y) / 3;
            averageY = vertexNormal.y;
            vertexNormal.z = (vertexNormals[0].z + vertexNormals[1].z + vertexNormals[2].z) / 3;

            if (normalVector.func_72430_b(new Vec3d(vertexNormal.x, vertexNormal.y, vertexNormal.z)) < 0)
                mod *= -1;
        }
        return new Vertex((float) (normalVector.field_72450_a * mod), (float) (normalVector.field_72448_b), (float) (normalVector.field_72449_c * mod));
    }
}
