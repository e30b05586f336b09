// Stand-in for Minecraft 1.12.2: a screen element that the game's renderer draws.
package net.minecraft.client.gui;

public class Gui {
}
