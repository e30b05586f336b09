/*
 * Immutable snapshot of a server world, a position and a head yaw and pitch. Every field is final
 * and set once by the constructor, which checks none of its arguments.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.world.server.ServerWorld;

public class Location
{
    public final double posX, posY, posZ;
    public final float rotationYawHead, rotationPitch;
    public final ServerWorld serverWorld;

    public Location(ServerWorld serverWorld, double posX, double posY, double posZ, float rotationYawHead, float rotationPitch)
    {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.rotationYawHead = rotationYawHead;
        this.rotationPitch = rotationPitch;
        this.serverWorld = serverWorld;
    }
}
