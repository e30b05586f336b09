/*
 * Builds the model's groups in one pass over the file's lines. v, vn and vt lines fill three lists
 * in read order, and each f line becomes a Face whose entries point into those lists by index. A g
 * or o line starts a new group that the following faces join. Faces resolve their indices as they
 * are read, so an f line must come after the lines it names.
 */
package net.calvetia.luckythanos.client.model.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Reads a Wavefront OBJ model: v, vt, vn, g or o, s and f lines (f as v, v/vt, v//vn or v/vt/vn,
 * indices from 1). Each v line is one Vertex object, shared by every face that names it. Faces
 * before any g or o line go to a group named "default".
 */
public class WavefrontObject {
    private final List<Vertex> vertices = new ArrayList<Vertex>();
    private final List<Vertex> vertexNormals = new ArrayList<Vertex>();
    private final List<TextureCoordinate> textureCoordinates = new ArrayList<TextureCoordinate>();
    public List<GroupObject> groupObjects = new ArrayList<GroupObject>();
    private GroupObject currentGroupObject;

    public WavefrontObject(String fileName, InputStream inputStream) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            for (String line; (line = reader.readLine()) != null;) {
                // A blank line splits into one empty token, which matches no keyword; any first
                // token not tested below, such as #, leaves the line unused.
                String[] tokens = line.trim().split("\\s+");
                if (tokens[0].equals("v")) {
                    vertices.add(new Vertex(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])));
                } else if (tokens[0].equals("vn")) {
                    vertexNormals.add(new Vertex(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])));
                } else if (tokens[0].equals("vt")) {
                    // w is read only when a third number is present, otherwise 0.
                    textureCoordinates.add(new TextureCoordinate(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), tokens.length > 3 ? Float.parseFloat(tokens[3]) : 0F));
                } else if (tokens[0].equals("g") || tokens[0].equals("o")) {
                    // The name is the rest of the trimmed line after the one-letter keyword, so a
                    // name with spaces is kept whole.
                    currentGroupObject = new GroupObject(line.trim().substring(1).trim());
                    groupObjects.add(currentGroupObject);
                } else if (tokens[0].equals("f")) {
                    parseFace(tokens);
                }
            }
        } catch (IOException ex) {
            // Read errors are rethrown unchecked with the file name as the message.
            throw new UncheckedIOException(fileName, ex);
        }
    }

    private void parseFace(String[] tokens) {
        if (currentGroupObject == null) {
            currentGroupObject = new GroupObject("default");
            groupObjects.add(currentGroupObject);
        }
        // One corner per token after f.
        int count = tokens.length - 1;
        Face face = new Face();
        face.vertices = new Vertex[count];
        for (int i = 0; i < count; i++) {
            String[] parts = tokens[i + 1].split("/");
            // Indices start at 1, so 1 names the first v line read; an index outside the list
            // throws IndexOutOfBoundsException.
            face.vertices[i] = vertices.get(Integer.parseInt(parts[0]) - 1);
            // v//vn splits into an empty middle part, which this check skips, so no texture array
            // is made for such a face.
            if (parts.length > 1 && !parts[1].isEmpty()) {
                // Created on the first corner that has the part; corners without it stay null.
                if (face.textureCoordinates == null) {
                    face.textureCoordinates = new TextureCoordinate[count];
                }
                face.textureCoordinates[i] = textureCoordinates.get(Integer.parseInt(parts[1]) - 1);
            }
            // Normals are taken only when there is a third part, as in v//vn or v/vt/vn.
            if (parts.length > 2) {
                if (face.vertexNormals == null) {
                    face.vertexNormals = new Vertex[count];
                }
                face.vertexNormals[i] = vertexNormals.get(Integer.parseInt(parts[2]) - 1);
            }
        }
        // Computed only after every corner is set.
        face.faceNormal = face.calculateFaceNormal();
        // The group's first face fixes the mode: 3 corners triangles, 4 quads, any other count
        // polygon; later faces of other sizes don't change it.
        if (currentGroupObject.glDrawingMode == -1) {
            currentGroupObject.glDrawingMode = count == 3 ? GL11.GL_TRIANGLES : count == 4 ? GL11.GL_QUADS : GL11.GL_POLYGON;
        }
        currentGroupObject.faces.add(face);
    }
}
