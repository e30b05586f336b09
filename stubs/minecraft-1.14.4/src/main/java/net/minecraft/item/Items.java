// Stand-in for Minecraft 1.14.4: the game's items that the mods name, registered.
package net.minecraft.item;

import net.minecraft.util.registry.Registry;

public class Items {

    public static final Item field_190931_a = Registry.field_212630_s.register(new Item(new Item.Properties()).setRegistryName("air"));
    public static final Item field_151055_y = Registry.field_212630_s.register(new Item(new Item.Properties().group(ItemGroup.field_78030_b)).setRegistryName("stick"));
}
