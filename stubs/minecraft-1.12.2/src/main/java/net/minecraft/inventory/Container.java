// Stand-in for Minecraft 1.12.2: an open inventory screen's contents.
package net.minecraft.inventory;

public class Container {
}
