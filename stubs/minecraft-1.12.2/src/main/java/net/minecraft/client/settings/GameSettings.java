// Stand-in for Minecraft 1.12.2: the client's settings, with its key bindings.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
