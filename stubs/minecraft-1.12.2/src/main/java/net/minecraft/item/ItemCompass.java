// Stand-in for Minecraft 1.12.2: the compass item.
package net.minecraft.item;

public class ItemCompass extends Item {
}
