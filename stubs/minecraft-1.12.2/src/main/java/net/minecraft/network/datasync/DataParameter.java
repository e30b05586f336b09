// Stand-in for Minecraft 1.12.2: a key of an entity's synced data.
package net.minecraft.network.datasync;

public class DataParameter<T> {
}
