// Stand-in for Minecraft 1.14.4: the game's items that the mods name, and a handful of its others on their creative tabs, registered.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.registry.Registry;

public class Items {

    public static final Item field_190931_a = Registry.field_212630_s.register(new Item(new Item.Properties()).setRegistryName("air"));
    public static final Item field_151055_y = Registry.field_212630_s.register(new Item(new Item.Properties().group(ItemGroup.field_78035_l)).setRegistryName("stick"));

    static {
        for (String block : new String[] {"stone", "dirt", "cobblestone"}) {
            Registry.field_212630_s.register(new BlockItem(new Block(), new Item.Properties().group(ItemGroup.field_78030_b)).setRegistryName(block));
        }
        // Apple and bread carry no food values here, unlike Minecraft's.
        register("apple", ItemGroup.field_78039_h, 64);
        // A plain item here; Minecraft's bow is a BowItem with 384 durability.
        register("bow", ItemGroup.field_78037_j, 1);
        register("arrow", ItemGroup.field_78037_j, 64);
        register("coal", ItemGroup.field_78035_l, 64);
        register("diamond", ItemGroup.field_78035_l, 64);
        register("iron_ingot", ItemGroup.field_78035_l, 64);
        register("bread", ItemGroup.field_78039_h, 64);
    }

    private static void register(String name, ItemGroup group, int maxStackSize) {
        Item.Properties properties = new Item.Properties().group(group);
        properties.maxStackSize = maxStackSize;
        Registry.field_212630_s.register(new Item(properties).setRegistryName(name));
    }
}
