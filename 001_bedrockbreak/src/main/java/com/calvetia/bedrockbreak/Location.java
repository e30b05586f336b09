/*
 * Immutable value holding a server world with coordinates, head yaw and pitch. All six fields are
 * final, and the constructor sets each one once.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.world.WorldServer;

public class Location {

    public final double posX;
    public final double posY;
    public final double posZ;
    public final float rotationYawHead;
    public final float rotationPitch;
    public final WorldServer serverWorld;

    public Location(WorldServer serverWorld, double posX, double posY, double posZ, float rotationYawHead, float rotationPitch) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.rotationYawHead = rotationYawHead;
        this.rotationPitch = rotationPitch;
        this.serverWorld = serverWorld;
    }

}
