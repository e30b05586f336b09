// Stand-in for Minecraft 1.14.4: the player's model.
package net.minecraft.client.renderer.entity.model;

public class PlayerModel extends BipedModel {
}
