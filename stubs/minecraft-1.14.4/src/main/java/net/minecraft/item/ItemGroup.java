// Stand-in for Minecraft 1.14.4: a creative tab.
package net.minecraft.item;

public class ItemGroup {

    public static final ItemGroup[] field_78032_a = new ItemGroup[1];
    public static final ItemGroup field_78030_b = new ItemGroup(0);

    public ItemGroup(int index) {
        field_78032_a[index] = this;
    }
}
