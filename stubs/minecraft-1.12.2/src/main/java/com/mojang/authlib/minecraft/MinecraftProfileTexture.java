// Stand-in for Mojang authlib: a player's profile texture kinds.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type {
        SKIN
    }
}
