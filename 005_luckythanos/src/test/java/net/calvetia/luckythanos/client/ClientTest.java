/*
 * Checks the client side once the shared game has started. Both block models, lucky and thanos,
 * must load from ModelRegistry with a body:break group and faces of exactly four vertices. Each
 * must be fitted to a box one unit high, centred on x and z, with its top at y = 0. The tile
 * entity renderer and the item's inventory model must also be bound. The second test gives one
 * three-vertex face whose first vertex is its highest to each of three fitting routines in turn,
 * two of them reached by reflection, and expects the same fit from each.
 */
package net.calvetia.luckythanos.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.calvetia.luckythanos.Game;
import net.calvetia.luckythanos.client.model.obj.Face;
import net.calvetia.luckythanos.client.model.obj.GroupObject;
import net.calvetia.luckythanos.client.model.obj.Vertex;
import net.calvetia.luckythanos.common.ThanosItems;
import net.calvetia.luckythanos.common.TileEntityLuckyPixelmon;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;

class ClientTest {

    @Test
    void modelsAreReadAndFittedAndTheRenderersBound() throws Exception {
        Game.start();
        for (String name : new String[] {"lucky", "thanos"}) {
            Set<GroupObject> model = ModelRegistry.getModel(name);
            assertTrue(model.stream().anyMatch(go -> go.name.equals("body:break")), name);
            model.forEach(go -> go.faces.forEach(face -> assertEquals(4, face.vertices.length)));
            assertFitted(model, 1.0F);
        }

        assertTrue(ClientRegistry.renderers.get(TileEntityLuckyPixelmon.class) instanceof TileEntityLuckyPixelmonRender);
        assertEquals("luckythanos:itemlp#inventory", ModelLoader.customModels.get(ThanosItems.ITEMLP).get(0).toString());
    }

    /** Centred on x and z, its top at y = 0 and its bottom at y = -height. */
    static void assertFitted(Collection<GroupObject> model, float height) {
        // Starting at ±1000 assumes every coordinate lies inside that range; each vertex then
        // narrows the box on each axis, with index 0 to 2 for x, y and z.
        float[] min = {1000, 1000, 1000}, max = {-1000, -1000, -1000};
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex v : face.vertices) {
                    float[] xyz = {v.x, v.y, v.z};
                    for (int i = 0; i < 3; i++) {
                        min[i] = Math.min(min[i], xyz[i]);
                        max[i] = Math.max(max[i], xyz[i]);
                    }
                }
            }
        }
        assertEquals(0.0F, max[1], 1.0E-6F);
        assertEquals(-height, min[1], 1.0E-6F);
        // Centred means the extremes mirror each other: min x equals -max x, and min z equals -max
        // z.
        assertEquals(-max[0], min[0], 1.0E-6F);
        assertEquals(-max[2], min[2], 1.0E-6F);
    }

    @Test
    void aModelWhoseFirstVertexIsItsHighestIsFittedToo() throws Exception {
        // The parameter types select these exact overloads, and setAccessible lets the test call
        // them directly.
        Method origin = ModelRegistry.class.getDeclaredMethod("correctModelOrigin", String.class, Collection.class, double.class);
        Method origin2 = ModelRegistry.class.getDeclaredMethod("correctModelOrigin2", Collection.class, double.class, boolean.class);
        origin.setAccessible(true);
        origin2.setAccessible(true);
        // A new model is built on each pass because every routine moves the vertices in place, and
        // assertFitted reads them afterwards.
        for (int fit = 0; fit < 3; fit++) {
            GroupObject go = new GroupObject("body:test");
            Face face = new Face();
            // Raw extents are x 0 to 2, y 0 to 4 and z 0 to 2, so each routine must bring y to
            // -1..0 and centre x and z.
            face.vertices = new Vertex[] {new Vertex(2, 4, 2), new Vertex(0, 0, 0), new Vertex(0, 2, 1)};
            go.faces.add(face);
            List<GroupObject> model = List.of(go);
            if (fit == 0) {
                origin.invoke(null, "test", model, 1.0D);
            } else if (fit == 1) {
                origin2.invoke(null, model, 1.0D, false);
            } else {
                ModelRegistry.correctModelRotate(model, 1.0D, false);
            }
            assertFitted(model, 1.0F);
        }
    }
}
