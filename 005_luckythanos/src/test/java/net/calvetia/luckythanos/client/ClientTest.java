package net.calvetia.luckythanos.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
            float[] min = {1000, 1000, 1000}, max = {-1000, -1000, -1000};
            for (GroupObject go : model) {
                for (Face face : go.faces) {
                    assertEquals(4, face.vertices.length);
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
            assertEquals(-1.0F, min[1], 1.0E-6F);
            assertEquals(-max[0], min[0], 1.0E-6F);
            assertEquals(-max[2], min[2], 1.0E-6F);
        }

        assertTrue(ClientRegistry.renderers.get(TileEntityLuckyPixelmon.class) instanceof TileEntityLuckyPixelmonRender);
        assertEquals("luckythanos:itemlp#inventory", ModelLoader.customModels.get(ThanosItems.ITEMLP).get(0).toString());
    }
}
