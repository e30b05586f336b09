// Stand-in for Minecraft 1.12.2: the kinds of creature, each the type its entities share.
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;

public enum EnumCreatureType {
    MONSTER(IMob.class);

    public final Class<?> creatureClass;

    EnumCreatureType(Class<?> creatureClass) {
        this.creatureClass = creatureClass;
    }
}
