/*
 * Carries three doubles, written as 24 bytes, and gives them to the subclass handlers as one
 * Vec3d. The empty constructor lets the network layer create a message before fromBytes fills it.
 */
package com.calvetia.bedrockbreak;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * A vector sent as three doubles: the layout PacketWind and PacketDirVec share.
 */
public abstract class PacketVec implements IMessage {

	double x, y, z;

	public PacketVec() {
	}

	public PacketVec(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	Vec3d vec() {
		return new Vec3d(this.x, this.y, this.z);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads x, y, z in the same order toBytes writes them, so the axes line up on the
		// receiving side.
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
	}
}
