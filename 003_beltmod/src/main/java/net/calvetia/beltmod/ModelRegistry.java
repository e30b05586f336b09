/*
 * Loads the belt's Wavefront OBJ model once from the mod's classpath assets and normalises its
 * vertices in place. The resulting group objects are kept in the static belt set that ClientProxy
 * draws. sizes records the target height given for each model name.
 */
package net.calvetia.beltmod;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.calvetia.luckythanos.client.model.obj.Face;
import net.calvetia.luckythanos.client.model.obj.GroupObject;
import net.calvetia.luckythanos.client.model.obj.Vertex;
import net.calvetia.luckythanos.client.model.obj.WavefrontObject;

public class ModelRegistry {

    public static Set<GroupObject> belt = new HashSet<>();

    public static Map<String, Float> sizes = new HashMap<>();

    private static Set<GroupObject> processObj(String modelName) {
        Set<GroupObject> ret = new HashSet<>();
        WavefrontObject obj = new WavefrontObject("/assets/beltmod/models/" + modelName + ".obj", ModelRegistry.class.getResourceAsStream("/assets/beltmod/models/" + modelName + ".obj"));
        // Groups are copied into a HashSet, so their draw order does not follow the file.
        for (GroupObject go : obj.groupObjects) {

            ret.add(go);
        }
        return ret;
    }

    public static void register() {
        // Parses only while belt is empty, so repeat calls skip the work and the vertices are
        // never shifted twice.
        if (belt.isEmpty()) {
            belt = processObj("belt");
            correctModelOrigin("belt", belt, 0.35f);
        }
    }

    // Centres the model on X and Z, moves its top to y = 0 and scales it to the given height.
    private static void correctModelOrigin(String name, Collection<GroupObject> model, double size) {
        sizes.put(name, (float) size);
        Set checked = new HashSet<>();
        double[] min = {1000, 1000, 1000};
        double[] max = {-1000, -1000, -1000};
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0]) {
                        min[0] = vert.x;
                    }
                    if (vert.x > max[0]) {
                        max[0] = vert.x;
                    }
                    if (vert.y < min[1]) {
                        min[1] = vert.y;
                    }
                    if (vert.y > max[1]) {
                        max[1] = vert.y;
                    }
                    if (vert.z < min[2]) {
                        min[2] = vert.z;
                    }
                    if (vert.z > max[2]) {
                        max[2] = vert.z;
                    }
                }
            }
        }
        double width = (max[0] - min[0]);
        double height = (max[1] - min[1]);
        double length = (max[2] - min[2]);
        double scale = 1;
        // A size of zero or less keeps the scale at 1. Example: a model 2.0 tall with size 0.35
        // gets a scale of 0.175.
        if (size > 0) {
            scale = (size / height);
        }
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    // Faces can share Vertex objects, and checked lets each one move only once; a
                    // second pass would shift and scale it again.
                    if (checked.add(vert)) {
                        // Shifting comes before scaling so that scaling works around the new
                        // anchor. Example with x from 1 to 3, y from -1 to 1 and scale 0.175: x of
                        // 3 becomes 1, then 0.175, and the bottom y of -1 becomes -2, then -0.35.
                        vert.x -= (min[0] + width / 2);
                        vert.y -= max[1];
                        vert.z -= (min[2] + length / 2);
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
            }
        }

    }

}
