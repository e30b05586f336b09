// Stand-in for Minecraft 1.12.2: what a container sends its contents to.
package net.minecraft.inventory;

public interface IContainerListener {
}
