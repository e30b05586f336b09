// Stand-in for Forge 1.12.2: records each item's model location by metadata; the host's renderer would read it.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    public static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        customModels.computeIfAbsent(item, i -> new HashMap<>()).put(metadata, model);
    }
}
