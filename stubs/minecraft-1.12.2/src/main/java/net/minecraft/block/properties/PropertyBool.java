// Stand-in for Minecraft 1.12.2: a true or false property of block states.
package net.minecraft.block.properties;

public class PropertyBool implements IProperty<Boolean> {
}
