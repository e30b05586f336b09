// Stand-in for Minecraft 1.12.2: a property of block states.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
}
