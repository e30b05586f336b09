// Stand-in for Minecraft 1.14.4: a creative tab: building blocks, materials, food and combat.
package net.minecraft.item;

public class ItemGroup {

    public static final ItemGroup[] field_78032_a = new ItemGroup[4];
    public static final ItemGroup field_78030_b = new ItemGroup(0);
    public static final ItemGroup field_78035_l = new ItemGroup(1);
    public static final ItemGroup field_78039_h = new ItemGroup(2);
    public static final ItemGroup field_78037_j = new ItemGroup(3);

    public ItemGroup(int index) {
        field_78032_a[index] = this;
    }
}
