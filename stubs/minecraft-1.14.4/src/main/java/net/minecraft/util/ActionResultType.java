// Stand-in for Minecraft 1.14.4: how a use of an item went.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, FAIL
}
