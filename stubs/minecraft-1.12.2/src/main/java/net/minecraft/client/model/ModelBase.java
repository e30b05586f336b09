// Stand-in for Minecraft 1.12.2: an entity model, plain data for the host's renderer.
package net.minecraft.client.model;

public class ModelBase {
}
