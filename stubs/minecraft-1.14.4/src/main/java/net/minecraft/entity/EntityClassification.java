// Stand-in for Minecraft 1.14.4: the kinds of entities as spawning counts them.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, MISC
}
