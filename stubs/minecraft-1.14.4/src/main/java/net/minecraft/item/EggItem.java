// Stand-in for Minecraft 1.14.4: the egg item.
package net.minecraft.item;

public class EggItem extends Item {

    public EggItem(Item.Properties properties) {
        super(properties);
    }
}
