/*
 * Loads OBJ character models from the classpath, renames their groups into colon-separated
 * body-part paths, moves and scales their vertices, and can write the results back out as baked
 * OBJ files. register fills the lucky and thanos sets from the raw assets. getModel and
 * getModelPart look up a static field of this class by its name through reflection. If that field
 * is still empty, they read the matching baked resource, and they keep a copy in the shared cache
 * map. bakeModels walks the same fields and hands each one to saveModel, whose "..." naming is
 * reversed on load. The origin-correction methods all use the same bounding-box-then-translate
 * pattern and change the Vertex objects in place.
 */
package net.calvetia.luckythanos.client;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.calvetia.luckythanos.client.model.obj.Face;
import net.calvetia.luckythanos.client.model.obj.GroupObject;
import net.calvetia.luckythanos.client.model.obj.TextureCoordinate;
import net.calvetia.luckythanos.client.model.obj.Vertex;
import net.calvetia.luckythanos.client.model.obj.WavefrontObject;

public class ModelRegistry {

    /**
     * Filled from the raw thanos asset by register, or from the baked resource by getModel when it
     * is still empty; getModel finds it by the field name "thanos".
     */
    public static Set<GroupObject> thanos = new HashSet<GroupObject>();
    /**
     * Same role as thanos, for the "lucky" asset and field name.
     */
    public static Set<GroupObject> lucky = new HashSet<GroupObject>();

    /**
     * Takes the text after the last ':' and keeps only its digits, so "hand_r:finger12" gives
     * "12". A name with no digits there gives an empty string.
     */
    public static String getDigits(String input) {
        // With no ':' present, lastIndexOf returns -1, so the substring starts at 0 and the whole
        // input is scanned.
        input = input.substring(input.lastIndexOf(":") + 1);
        StringBuilder ret = new StringBuilder();
        for (char ch : input.toCharArray()) {
            if (Character.isDigit(ch)) {
                ret.append(ch);
            }
        }
        return ret.toString();
    }

    /**
     * Keyed by field name. getModel stores Set values and getModelPart stores GroupObject values,
     * so the type of the named field decides which kind a key holds.
     */
    static Map<String, Object> cache = new HashMap<String, Object>();

    /**
     * Returns a fresh HashSet copy of the named static Set field, so callers can change membership
     * without touching the field. The same GroupObject instances are shared, though. An empty
     * field is first filled from the baked resource. If anything throws, the method processes the
     * raw asset through load and retries once by recursion. It returns null when the field is not
     * a Set or when load fails.
     */
    @SuppressWarnings("unchecked")
    public static Set<GroupObject> getModel(String modelName) {
        // A cached copy is returned as is, so later changes to the field are not seen for this
        // name.
        if (cache.containsKey(modelName)) {
            return (Set<GroupObject>) cache.get(modelName);
        }
        Set<GroupObject> ret = null;
        boolean reload = false;
        try {
            // getDeclaredField throws for an unknown name, which sends control to the reload path.
            // There, load's getField throws as well, so the method returns null.
            Field f = ModelRegistry.class.getDeclaredField(modelName);
            if (Set.class.isAssignableFrom(f.getType())) {
                Set<GroupObject> set = (Set<GroupObject>) f.get(null);
                // An empty set means neither register nor an earlier call has filled the field.
                // The baked file is named after the field, for example
                // /assets/luckythanos/models/baked/thanos.obj.
                if (set.isEmpty()) {
                    InputStream is = ModelRegistry.class.getResourceAsStream("/assets/luckythanos/models/baked/" + f.getName() + ".obj");
                    WavefrontObject obj = new WavefrontObject("/assets/luckythanos/models/baked/" + f.getName() + ".obj", is);
                    set.addAll(obj.groupObjects);
                    for (GroupObject go : set) {
                        // Baked files store ':' as "...", so this restores the colon paths built
                        // by processObj, for example "arm_r...lower_arm_r" becomes
                        // "arm_r:lower_arm_r".
                        go.name = go.name.replace("...", ":");
                    }
                }
                // Only this copy is cached. The field itself keeps the loaded groups, so
                // bakeModels and later calls see them.
                ret = new HashSet<GroupObject>(set);
            }
        } catch (Throwable ex) {
            // Any failure, including a missing or unreadable baked resource, marks the model for
            // rebuilding from the raw asset.
            reload = true;
            ex.printStackTrace();
        }
        if (reload) {
            try {
                load(modelName);
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            }
            System.out.println(modelName);
            // After load, the field holds a non-empty set, so the recursive call skips the baked
            // path and caches a copy.
            return getModel(modelName);
        }
        // A null result is not cached, so a wrong-typed name is looked up again on every call.
        if (ret != null) {
            cache.put(modelName, ret);
        }
        return ret;
    }

    /**
     * Single-group counterpart of getModel for a static field of type GroupObject. If the field is
     * null, it loads the baked file of the same name and takes its first group. It stores that
     * group into the field and caches it. Any failure is printed and yields null, with no
     * raw-asset fallback.
     */
    public static GroupObject getModelPart(String modelName) {
        if (cache.containsKey(modelName)) {
            return (GroupObject) cache.get(modelName);
        }
        GroupObject ret = null;
        try {
            Field f = ModelRegistry.class.getDeclaredField(modelName);
            if (GroupObject.class.isAssignableFrom(f.getType())) {
                ret = (GroupObject) f.get(null);
                if (ret == null) {
                    InputStream is = ModelRegistry.class.getResourceAsStream("/assets/luckythanos/models/baked/" + f.getName() + ".obj");
                    WavefrontObject obj = new WavefrontObject("/assets/luckythanos/models/baked/" + f.getName() + ".obj", is);
                    // Only the first group of the baked file is kept and renamed from "..." back
                    // to ':'. Any further groups in that file are ignored.
                    obj.groupObjects.get(0).name = obj.groupObjects.get(0).name.replace("...", ":");
                    ret = obj.groupObjects.get(0);
                    // Writing the group back into the field means a later bakeModels pass or cache
                    // miss reuses it without reading the resource again.
                    f.set(null, ret);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        if (ret != null) {
            cache.put(modelName, ret);
        }
        return ret;
    }

    /**
     * Rebuilds the named public static field from the raw asset. It normalizes the model to height
     * 2 with all three axes negated and replaces the field's set. It throws if the field is
     * missing or not public, or if processing fails.
     */
    public static void load(String modelName) throws Exception {
        // getField sees only public fields, unlike the getDeclaredField lookups in getModel and
        // getModelPart.
        Field f = ModelRegistry.class.getField(modelName);
        Set<GroupObject> set = processObj(modelName);
        // register uses size 1 without flipping, so a model rebuilt here comes out twice as tall
        // and mirrored compared with one built by register.
        correctModelOrigin2(set, 2, true);
        f.set(null, set);
    }

    /**
     * Like getDigits, but returns "0" instead of an empty string, so the result can always be
     * parsed as a number. "body:_body" gives "0".
     */
    public static String getDigitsSafe(String input) {
        input = input.substring(input.lastIndexOf(":") + 1);
        StringBuilder ret = new StringBuilder();
        for (char ch : input.toCharArray()) {
            if (Character.isDigit(ch)) {
                ret.append(ch);
            }
        }
        String strRet = ret.toString();
        if (strRet.isEmpty()) return "0";
        return strRet;
    }

    /**
     * Keeps digits and '.' after the last ':', so "x:scale1.5f" gives "1.5". The result can
     * contain several dots or be empty.
     */
    public static String getDigitsAlt(String input) {
        input = input.substring(input.lastIndexOf(":") + 1);
        StringBuilder ret = new StringBuilder();
        for (char ch : input.toCharArray()) {
            if (Character.isDigit(ch) || ch == '.') {
                ret.append(ch);
            }
        }
        return ret.toString();
    }

    /**
     * Reads /assets/luckythanos/models/<modelName>.obj and rewrites every group name into a
     * lower-case path of colon-separated prefixes that names the limb it belongs to. For example,
     * "Right_Finger.003_Cube.002" loses ".002" and ".003" in the suffix loop and is cut at "_Cube"
     * to "Right_Finger". The first pass makes it "hand_r:Right_Finger". The arm branch then makes
     * it "arm_r:lower_arm_r:hand_r:right_finger". Geometry is left untouched.
     */
    public static Set<GroupObject> processObj(String modelName) {
        Set<GroupObject> ret = new HashSet<GroupObject>();
        WavefrontObject obj = new WavefrontObject("/assets/luckythanos/models/" + modelName + ".obj", ModelRegistry.class.getResourceAsStream("/assets/luckythanos/models/" + modelName + ".obj"));
        List<GroupObject> remove = new ArrayList<GroupObject>();
        for (GroupObject go : obj.groupObjects) {
            // Removes ".001" through ".009", then ".010" through ".049", anywhere in the name.
            // Numbers of 50 and above stay in the name.
            go.name = go.name.replace("_Material", "");
            for (int i = 1; i < 10; i++) {
                go.name = go.name.replace(".00" + i, "");
            }
            for (int i = 10; i < 50; i++) {
                go.name = go.name.replace(".0" + i, "");
            }
            // Everything from "_Cube" or "_Circle" onward is dropped, so "Hat_Cube_Material"
            // becomes "Hat".
            if (go.name.contains("_Cube")) {
                go.name = go.name.substring(0, go.name.indexOf("_Cube"));
            }
            if (go.name.contains("_Circle")) {
                go.name = go.name.substring(0, go.name.indexOf("_Circle"));
            }
            System.out.println(go.name);
            // "b" is added to side prefixes of groups whose names contain "back", and "t" to those
            // with "tentacle", for example "hand_lb:". "back" wins when both appear.
            String suffix = "";
            if (go.name.toLowerCase().contains("back")) {
                suffix = "b";
            } else if (go.name.toLowerCase().contains("tentacle")) {
                suffix = "t";
            }
            // Like the other words here, and the arm check further down, "thumb" is matched in any
            // case.
            if (go.name.toLowerCase().contains("hand") || go.name.toLowerCase().contains("weapon") || go.name.toLowerCase().contains("finger") || go.name.toLowerCase().contains("thumb")) {
                // The first pass only adds a hand_ or foot_ prefix. The second pass below reads
                // that prefix, so "weapon" groups end up in the arm branch because their new name
                // contains "hand". Any name without "right" counts as left.
                if (go.name.toLowerCase().contains("right")) {
                    go.name = "hand_r" + suffix + ":" + go.name;
                } else {
                    go.name = "hand_l" + suffix + ":" + go.name;
                }
            } else if (go.name.toLowerCase().contains("foot") || go.name.toLowerCase().contains("feet") || go.name.toLowerCase().contains("toe") || go.name.toLowerCase().contains("shoe")) {
                if (go.name.toLowerCase().contains("right")) {
                    go.name = "foot_r" + suffix + ":" + go.name;
                } else {
                    go.name = "foot_l" + suffix + ":" + go.name;
                }
            }
            // The head test is checked before the limb tests, so any name containing these
            // substrings becomes head:, even one already prefixed with hand_ or foot_. A group
            // named exactly "head" becomes "head:_head".
            if (go.name.toLowerCase().contains("head") || go.name.toLowerCase().contains("hat") || go.name.toLowerCase().contains("hair") || go.name.toLowerCase().contains("eye")) {
                if (go.name.equalsIgnoreCase("head"))
                    go.name = "_head";
                go.name = "head:" + go.name;
            } else if ((go.name.toLowerCase().contains("arm") || go.name.toLowerCase().contains("hand") || go.name.toLowerCase().contains("thumb") || go.name.toLowerCase().contains("finger"))) {
                if (go.name.toLowerCase().contains("right") || go.name.toLowerCase().contains("hand_r")) {
                    if (go.name.toLowerCase().contains("upper")) {
                        go.name = "upper_arm_r" + suffix + ":" + go.name.toLowerCase();
                    } else {
                        go.name = "lower_arm_r" + suffix + ":" + go.name.toLowerCase();
                    }
                    go.name = "arm_r" + suffix + ":" + go.name.toLowerCase();
                } else {
                    if (go.name.toLowerCase().contains("upper")) {
                        go.name = "upper_arm_l" + suffix + ":" + go.name.toLowerCase();
                    } else {
                        go.name = "lower_arm_l" + suffix + ":" + go.name.toLowerCase();
                    }
                    go.name = "arm_l" + suffix + ":" + go.name.toLowerCase();
                }
            } else if (go.name.toLowerCase().contains("leg") || go.name.toLowerCase().contains("foot") || go.name.toLowerCase().contains("feet") || go.name.toLowerCase().contains("toe")) {
                if (go.name.toLowerCase().contains("right")) {
                    if (go.name.toLowerCase().contains("upper")) {
                        go.name = "upper_leg_r" + suffix + ":" + go.name.toLowerCase();
                    } else {
                        go.name = "lower_leg_r" + suffix + ":" + go.name.toLowerCase();
                    }
                    go.name = "leg_r" + suffix + ":" + go.name.toLowerCase();
                } else {
                    if (go.name.toLowerCase().contains("upper")) {
                        go.name = "upper_leg_l" + suffix + ":" + go.name.toLowerCase();
                    } else {
                        go.name = "lower_leg_l" + suffix + ":" + go.name.toLowerCase();
                    }
                    go.name = "leg_l" + suffix + ":" + go.name.toLowerCase();
                }
            } else {
                if (go.name.equalsIgnoreCase("body"))
                    go.name = "_body";
                go.name = "body:" + go.name.toLowerCase();
            }
            // The replacements run before the final lower-casing. By then only the head branch can
            // still hold upper-case text, so "Clean_" or "Finger3" in a head name is left as
            // written.
            go.name = go.name.replace("finger3", "finger").replace("clean_", "");
            go.name = go.name.toLowerCase();
            // Groups are collected into a HashSet, so how two groups with the same name are
            // treated depends on GroupObject's equals and hashCode.
            ret.add(go);
        }
        ret.removeAll(remove);
        return ret;
    }

    public static List<List<GroupObject>> diffMapRun = new ArrayList<List<GroupObject>>();
    public static List<List<GroupObject>> diffMapSit = new ArrayList<List<GroupObject>>();

    /**
     * Replaces both model fields with freshly processed raw assets, normalized to height 1 without
     * flipping. After this, getModel finds the fields non-empty and never reads the baked files
     * for them.
     */
    public static void register() {
        lucky = processObj("lucky");
        correctModelOrigin2(lucky, 1, false);

        thanos = processObj("thanos");
        correctModelOrigin2(thanos, 1, false);
    }

    /**
     * Writes every static Set or GroupObject field of this class to baked/<fieldName>.obj through
     * saveModel. Field values are read while the jobs are queued, and the jobs run afterwards so
     * the total can be printed first.
     */
    private static void bakeModels() {
        List<Runnable> saves = new ArrayList<Runnable>();
        // A failure reading one field is printed and does not stop the others from being queued.
        for (Field f : ModelRegistry.class.getDeclaredFields()) {
            try {
                if (Set.class.isAssignableFrom(f.getType())) {
                    @SuppressWarnings("unchecked")
                    final Set<GroupObject> set = (Set<GroupObject>) f.get(null);
                    saves.add(new Runnable() {

                        @Override
                        public void run() {
                            System.out.println(f.getName());
                            saveModel(f.getName(), set);
                        }
                    });
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            try {
                if (GroupObject.class.isAssignableFrom(f.getType())) {
                    // A GroupObject field is wrapped as a one-element collection so saveModel can
                    // treat it like a set.
                    final Set<GroupObject> set = Collections.singleton((GroupObject) f.get(null));
                    saves.add(new Runnable() {

                        @Override
                        public void run() {
                            System.out.println(f.getName());
                            saveModel(f.getName(), set);
                        }
                    });
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        // Each job runs in its own try block, so one model that fails to save does not stop the
        // rest.
        int totalCount = saves.size();
        System.out.println("Baking " + totalCount + " models!");
        int count = 1;
        for (Runnable run : saves) {
            System.out.println((count++) + "/" + totalCount);
            try {
                run.run();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        System.out.println("Finished Baking!");
    }

    /**
     * Moves the model so its x and z centre sits at 0 and its top is at y = 0, then multiplies
     * every coordinate by scale. A model named "sirenhead" first has y and z negated. Face normals
     * are recomputed from the moved vertices.
     */
    @SuppressWarnings("unused")
    private static void correctModelOriginScaled(String name, Collection<GroupObject> model, double scale) {
        // Records vertices already moved, so a vertex reached again through another face is
        // shifted and scaled only once. Sameness is judged by Vertex's equals and hashCode.
        Set<Vertex> checked = new HashSet<Vertex>();
        // Starting values that the first vertex inside ±1000 replaces. An empty model keeps them,
        // but then has no vertex to move.
        double[] min = new double[] { 1000, 1000, 1000 };
        double[] max = new double[] { -1000, -1000, -1000 };
        if (name.equals("sirenhead")) {
            for (GroupObject go : model)
                for (Face face : go.faces)
                    for (Vertex vert : face.vertices) {
                        vert.y *= -1;
                        vert.z *= -1;
                    }
        }
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = (max[0] - min[0]);
        double height = (max[1] - min[1]);
        double length = (max[2] - min[2]);
        double scaleUp = scale;
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        // For example, x spanning [-1, 3] is shifted by -(−1 + 2) = −1 to [-2, 2].
                        // Shifting by max y puts the top at 0, so the model hangs below the
                        // origin.
                        vert.x -= (min[0] + (width / 2));
                        vert.y -= max[1];
                        vert.z -= (min[2] + (length / 2));
                        vert.x *= scaleUp;
                        vert.y *= scaleUp;
                        vert.z *= scaleUp;
                    }
                }
                // Recomputed here because the y and z negation above changes the face orientation.
                face.faceNormal = face.calculateFaceNormal();
            }
        }
    }

    /**
     * Like correctModelOriginScaled, but scaled by size divided by the model's height, so the
     * result is size units tall. A size of 0 or less keeps scale 1. The three sirenhead names have
     * every vertex and face normal negated first. It ends with correctModelOrigin, which centres
     * again without weapon and tentacle groups.
     */
    private static void correctModelOrigin(String name, Collection<GroupObject> model, double size) {
        Set<Vertex> checked = new HashSet<Vertex>();
        double[] min = new double[] { 1000, 1000, 1000 };
        double[] max = new double[] { -1000, -1000, -1000 };
        // The negation loop is not guarded by a checked set, so a vertex shared by several faces
        // is negated once per face it appears in.
        if (name.equals("sirenhead") || name.equals("sirenheadbig") || name.equals("sirenheadmassive")) {
            for (GroupObject go : model)
                for (Face face : go.faces) {
                    for (Vertex vert : face.vertices) {
                        vert.x *= -1;
                        vert.y *= -1;
                        vert.z *= -1;
                    }
                    face.faceNormal.x *= -1;
                    face.faceNormal.y *= -1;
                    face.faceNormal.z *= -1;
                }
        }
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = (max[0] - min[0]);
        double height = (max[1] - min[1]);
        double length = (max[2] - min[2]);
        double scaleUp = 1;
        // For example, a height of 4 with size 2 gives scaleUp 0.5.
        if (size > 0) {
            scaleUp = size / height;
        }
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= (min[0] + (width / 2));
                        vert.y -= max[1];
                        vert.z -= (min[2] + (length / 2));
                        vert.x *= scaleUp;
                        vert.y *= scaleUp;
                        vert.z *= scaleUp;
                    }
                }
            }
        }
        // The second centring measures only non-weapon, non-tentacle groups, so those parts cannot
        // shift the body's centre.
        correctModelOrigin(model);
    }

    /**
     * Float.toString switches to exponent form for magnitudes below 1e-3 or from 1e7 upward. Those
     * values are reformatted with %f in Locale.ROOT, which gives a '.' decimal point and six
     * decimals. For example, 1.0E-4 becomes "0.000100".
     */
    public static String format(float f) {
        String ret = String.valueOf(f);
        if (ret.contains("E") || ret.contains("e")) {
            ret = String.format(Locale.ROOT, "%f", f);
        }
        return ret;
    }

    /**
     * Writes the groups as a Wavefront OBJ file under baked/ in the working directory. A baked
     * file that already exists is left alone and not overwritten. As it writes, it gives faces
     * generated texture coordinates and normals where they have none, and names unnamed groups
     * "Unknown". So the groups themselves are changed.
     */
    public static void saveModel(String name, Collection<GroupObject> model) {
        if (model.isEmpty()) {
            System.out.println("Model empty, skipping!");
            return;
        }
        // The name is the field name, which is the same name getModel and getModelPart use to find
        // the baked resource.
        File file = new File(new File("baked"), name + ".obj");
        file.getParentFile().mkdirs();
        if (file.exists()) {
            System.out.println("Model Already baked! Skipping!");
            return;
        }
        // v, vt and vn span all groups because OBJ face indices are 1-based across the whole file.
        // vs, vts and vns hold only the new lines for the current group, so those lines appear
        // after its "g" line.
        List<String> lines = new ArrayList<String>();
        List<Vertex> v = new ArrayList<Vertex>();
        List<Vertex> vn = new ArrayList<Vertex>();
        List<TextureCoordinate> vt = new ArrayList<TextureCoordinate>();

        for (GroupObject go : model) {
            if (go == null || go.faces.size() == 0) {
                continue;
            }
            if (go.name == null)
                go.name = "Unknown";
            // group names store ':' as "..." in baked files; the live group keeps its name
            String groupName = go.name.replace(":", "...");
            lines.add("g " + groupName + "\n");
            List<String> vs = new ArrayList<String>();
            List<String> vts = new ArrayList<String>();
            List<String> vns = new ArrayList<String>();

            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    // contains and indexOf use Vertex.equals, so equal positions are written once
                    // and share one index. Each lookup is a linear scan.
                    if (!v.contains(vert)) {
                        v.add(vert);
                        vs.add("v " + format(vert.x) + " " + format(vert.y) + " " + format(vert.z) + "\n");
                    }
                }
                if (face.textureCoordinates == null) {
                    face.textureCoordinates = new TextureCoordinate[face.vertices.length];
                    for (int i = 0; i < face.vertices.length; i++) {
                        // Generated coordinates wrap x and y into about [0, 1). The +100 keeps the
                        // operand positive for coordinates above -100, since Java's % keeps the
                        // sign of the dividend. For example, x = 0.25 gives 100.25 % 1.000001 ≈
                        // 0.2499.
                        face.textureCoordinates[i] = new TextureCoordinate((face.vertices[i].x + 100) % 1.000001f, (face.vertices[i].y + 100) % 1.000001f);
                    }
                }
                if (face.textureCoordinates != null)
                    for (TextureCoordinate vert : face.textureCoordinates) {
                        if (!vt.contains(vert)) {
                            vt.add(vert);
                            // V is written as 1 - v, flipping the vertical texture axis on output.
                            vts.add("vt " + format(vert.u) + " " + format(1 - vert.v) + "\n");
                        }
                    }
                if (face.vertexNormals == null) {
                    face.vertexNormals = new Vertex[face.vertices.length];
                    Vertex faceNormal = face.calculateFaceNormal();
                    for (int i = 0; i < face.vertexNormals.length; i++) {
                        // Every corner gets the same normal instance, so the dedup below writes
                        // one vn line per face that had no normals.
                        face.vertexNormals[i] = faceNormal;
                    }
                }

                if (face.vertexNormals != null)
                    for (Vertex vert : face.vertexNormals) {
                        if (!vn.contains(vert)) {
                            vn.add(vert);
                            vns.add("vn " + format(vert.x) + " " + format(vert.y) + " " + format(vert.z) + "\n");
                        }
                    }
            }
            lines.addAll(vs);
            lines.addAll(vts);
            lines.addAll(vns);
            // Smoothing group 1 applies to every face of the group.
            lines.add("s 1\n");
            for (Face face : go.faces) {
                String line = "f";
                for (int i = 0; i < face.vertices.length; i++) {
                    // Each corner becomes "v/vt/vn" using positions in the file-wide lists plus 1.
                    // For example, the first vertex, texture coordinate and normal give " 1/1/1".
                    line += " " + (v.indexOf(face.vertices[i]) + 1) + (face.textureCoordinates == null ? "/" : "/" + (vt.indexOf(face.textureCoordinates[i]) + 1)) + (face.vertexNormals == null ? "" : "/" + (vn.indexOf(face.vertexNormals[i]) + 1));
                }
                line += "\n";
                lines.add(line);
            }
        }
        System.out.println("Finished!");

        // A write failure is printed, not thrown. A file created before the failure may be left
        // partly written.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
            for (String line : lines) {
                bw.write(line);
            }
            bw.flush();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Moves every group so the bounding box of the non-weapon, non-tentacle groups is centred on x
     * and z, with its top at y = 0. No scaling is applied. The weapon check is case-sensitive,
     * while the tentacle check ignores case.
     */
    private static void correctModelOrigin(Collection<GroupObject> model) {
        Set<Vertex> checked = new HashSet<Vertex>();
        double[] min = new double[] { 1000, 1000, 1000 };
        double[] max = new double[] { -1000, -1000, -1000 };
        for (GroupObject go : model) {
            // Skipped groups are still moved below by the same offset, so they keep their place
            // relative to the body.
            if (go.name.contains("weapon") || go.name.toLowerCase().contains("tentacle"))
                continue;
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = (max[0] - min[0]);
        double length = (max[2] - min[2]);
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        // For example, a measured box of x [-1, 3], y [0, 4] and z [2, 6] moves to
                        // x [-2, 2], y [-4, 0] and z [-2, 2].
                        vert.x -= (min[0] + (width / 2));
                        vert.y -= max[1];
                        vert.z -= (min[2] + (length / 2));
                    }
                }
                // A triangle with vertex normals gets the plain mean of its three normals written
                // into its existing faceNormal object. Other faces get a normal recomputed from
                // their positions.
                if (face.vertexNormals != null && face.vertexNormals.length == 3) {
                    face.faceNormal.x = (face.vertexNormals[0].x + face.vertexNormals[1].x + face.vertexNormals[2].x) / 3;
                    face.faceNormal.y = (face.vertexNormals[0].y + face.vertexNormals[1].y + face.vertexNormals[2].y) / 3;
                    face.faceNormal.z = (face.vertexNormals[0].z + face.vertexNormals[1].z + face.vertexNormals[2].z) / 3;
                } else
                    face.faceNormal = face.calculateFaceNormal();
            }
        }
    }

    /**
     * Centres the model with correctModelOrigin, optionally negates all axes, then centres again
     * and scales so the measured height equals size. For example, after centring, y spans [-4, 0].
     * Flipping gives [0, 4]. Subtracting max y gives [-4, 0]. With size 2, the scale of 0.5 gives
     * [-2, 0]. A measured height of 0 gives an infinite scale in double arithmetic rather than an
     * exception.
     */
    private static void correctModelOrigin2(Collection<GroupObject> model, double size, boolean flip) {
        correctModelOrigin(model);
        Set<Vertex> checked = new HashSet<Vertex>();
        double[] min = new double[] { 1000, 1000, 1000 };
        double[] max = new double[] { -1000, -1000, -1000 };
        // Negating x, y and z together turns the model upside down and mirrors it. Vertex normals
        // are negated too, so lighting follows the flipped faces.
        if (flip) {
            for (GroupObject go : model) {
                for (Face face : go.faces) {
                    for (int i = 0; i < face.vertices.length; i++) {
                        // One checked set covers both positions and normals, so each object shared
                        // between faces is negated only once.
                        if (checked.add(face.vertices[i])) {
                            face.vertices[i].z *= -1;
                            face.vertices[i].y *= -1;
                            face.vertices[i].x *= -1;
                        }
                        // Normals are flipped only when there is one per vertex, because they are
                        // indexed by the same i.
                        if (face.vertexNormals != null && face.vertexNormals.length == face.vertices.length) {
                            if (checked.add(face.vertexNormals[i])) {
                                face.vertexNormals[i].z *= -1;
                                face.vertexNormals[i].y *= -1;
                                face.vertexNormals[i].x *= -1;
                            }
                        }
                    }

                    if (face.vertexNormals != null && face.vertexNormals.length == 3) {
                        face.faceNormal.x = (face.vertexNormals[0].x + face.vertexNormals[1].x + face.vertexNormals[2].x) / 3;
                        face.faceNormal.y = (face.vertexNormals[0].y + face.vertexNormals[1].y + face.vertexNormals[2].y) / 3;
                        face.faceNormal.z = (face.vertexNormals[0].z + face.vertexNormals[1].z + face.vertexNormals[2].z) / 3;
                    } else {
                        face.faceNormal = face.calculateFaceNormal();
                    }
                }
            }
        }
        // Cleared so the scaling pass can move every vertex again, including those marked during
        // the flip.
        checked.clear();
        for (GroupObject go : model) {
            if (go.name.contains("weapon") || go.name.toLowerCase().contains("tentacle"))
                continue;
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = (max[0] - min[0]);
        double height = (max[1] - min[1]);
        double length = (max[2] - min[2]);
        // The height excludes weapon and tentacle groups, so those parts may extend past the size
        // limit after scaling.
        double scale = size / height;
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= (min[0] + (width / 2));
                        // After this shift, every measured vertex has y ≤ 0, with the top at 0
                        // before and after scaling.
                        vert.y -= max[1];
                        vert.z -= (min[2] + (length / 2));
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
                if (face.vertexNormals != null && face.vertexNormals.length == 3) {
                    face.faceNormal.x = (face.vertexNormals[0].x + face.vertexNormals[1].x + face.vertexNormals[2].x) / 3;
                    face.faceNormal.y = (face.vertexNormals[0].y + face.vertexNormals[1].y + face.vertexNormals[2].y) / 3;
                    face.faceNormal.z = (face.vertexNormals[0].z + face.vertexNormals[1].z + face.vertexNormals[2].z) / 3;
                } else
                    face.faceNormal = face.calculateFaceNormal();
            }
        }
    }

    /**
     * Same sequence as correctModelOrigin2, but the flip also swaps x and z. Only weapon groups,
     * and not tentacle groups, are left out of the final measurement.
     */
    public static void correctModelRotate(Collection<GroupObject> model, double size, boolean flip) {
        correctModelOrigin(model);
        Set<Vertex> checked = new HashSet<Vertex>();
        double[] min = new double[] { 1000, 1000, 1000 };
        double[] max = new double[] { -1000, -1000, -1000 };
        if (flip) {
            for (GroupObject go : model) {
                for (Face face : go.faces) {
                    for (int i = 0; i < face.vertices.length; i++) {
                        if (checked.add(face.vertices[i])) {
                            // Swapping x and z and then negating all three maps (x, y, z) to (−z,
                            // −y, −x), so (1, 2, 3) becomes (−3, −2, −1). The same mapping applies
                            // to vertex normals.
                            float orig = face.vertices[i].x;
                            face.vertices[i].x = face.vertices[i].z;
                            face.vertices[i].z = orig;
                            face.vertices[i].x *= -1;
                            face.vertices[i].y *= -1;
                            face.vertices[i].z *= -1;

                        }
                        if (face.vertexNormals != null && face.vertexNormals.length == face.vertices.length) {
                            if (checked.add(face.vertexNormals[i])) {
                                float orig = face.vertexNormals[i].x;
                                face.vertexNormals[i].x = face.vertexNormals[i].z;
                                face.vertexNormals[i].z = orig;
                                face.vertexNormals[i].x *= -1;
                                face.vertexNormals[i].y *= -1;
                                face.vertexNormals[i].z *= -1;
                            }
                        }
                    }
                    if (face.vertexNormals != null && face.vertexNormals.length == 3) {
                        face.faceNormal.x = (face.vertexNormals[0].x + face.vertexNormals[1].x + face.vertexNormals[2].x) / 3;
                        face.faceNormal.y = (face.vertexNormals[0].y + face.vertexNormals[1].y + face.vertexNormals[2].y) / 3;
                        face.faceNormal.z = (face.vertexNormals[0].z + face.vertexNormals[1].z + face.vertexNormals[2].z) / 3;
                    } else {
                        face.faceNormal = face.calculateFaceNormal();
                    }
                }
            }
        }
        checked.clear();
        for (GroupObject go : model) {
            // Tentacle groups count here, unlike correctModelOrigin2, so they can change the
            // centre and the height used for scaling.
            if (go.name.contains("weapon"))
                continue;
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = (max[0] - min[0]);
        double height = (max[1] - min[1]);
        double length = (max[2] - min[2]);
        // The ratio works as in correctModelOrigin2. For example, a measured height of 8 and size
        // 2 give scale 0.25.
        double scale = size / height;
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= (min[0] + (width / 2));
                        vert.y -= max[1];
                        vert.z -= (min[2] + (length / 2));
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
                if (face.vertexNormals != null && face.vertexNormals.length == 3) {
                    face.faceNormal.x = (face.vertexNormals[0].x + face.vertexNormals[1].x + face.vertexNormals[2].x) / 3;
                    face.faceNormal.y = (face.vertexNormals[0].y + face.vertexNormals[1].y + face.vertexNormals[2].y) / 3;
                    face.faceNormal.z = (face.vertexNormals[0].z + face.vertexNormals[1].z + face.vertexNormals[2].z) / 3;
                } else
                    face.faceNormal = face.calculateFaceNormal();
            }
        }
    }
}
