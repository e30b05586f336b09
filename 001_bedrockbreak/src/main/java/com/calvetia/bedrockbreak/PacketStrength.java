/*
 * Carries a player name, an entity ID and a float that thickens both arms of a player's model on
 * the client. It uses the same wire layout as the fatness packet. The handler undoes the last
 * value stored in EventHandler.cloggedStrength for the name, applies a quarter of (strength - 1)
 * to both arms' X and Z scale, and shifts the arms sideways. It then records a four-term
 * fingerprint in cached so that later changes made elsewhere can be detected. Unlike the fatness
 * handler, it does this work directly in onMessage rather than through func_152344_a.
 */
package com.calvetia.bedrockbreak;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import noppes.mpm.ModelData;

public class PacketStrength implements IMessage {

	private String name;
	private float strength;
	int entityID;

	public PacketStrength() {
	}

	public PacketStrength(String name, int entityID, float strength) {
		this.name = name;
		this.strength = strength;
		this.entityID = entityID;
	}

	/**
	 * Rejects a negative prefix, or one past the readable bytes, before the array in fromBytes is
	 * allocated.
	 */
	private static int readLength(ByteBuf buf) {
		int length = buf.readInt();
		if (length < 0 || length > buf.readableBytes())
			throw new IndexOutOfBoundsException("length " + length + " exceeds readable bytes " + buf.readableBytes());
		return length;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		try {
			byte[] bytes = new byte[readLength(buf)];
			for (int i = 0; i < bytes.length; i++)
				bytes[i] = buf.readByte();
			this.name = new String(bytes);
			this.entityID = buf.readInt();
			this.strength = buf.readFloat();

		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		try {
			// Uses the platform default charset on both ends, and the write order must match the
			// read order in fromBytes.
			byte[] bytes = name.getBytes();
			buf.writeInt(bytes.length);
			for (byte b : bytes)
				buf.writeByte(b);
			
			buf.writeInt(this.entityID);
			buf.writeFloat(this.strength);

		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	// Last applied scale fingerprint, keyed by player name
	static Map<String, Float> cached = new HashMap<>();
	
	public static class Handler implements IMessageHandler<PacketStrength, IMessage> {

		@Override
		public PacketStrength onMessage(final PacketStrength message, MessageContext ctx) {
			// An empty name clears every stored strength, and a strength of exactly 0 is ignored.
			if (message.name.isEmpty()) {
				EventHandler.cloggedStrength.clear();
			} else {
				if (message.strength != 0f) {
					Entity entity = null;
					try {
						entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityID);
					} catch (Throwable e) {
					}
					if (entity != null && entity instanceof EntityPlayer) {
						ModelData md = ModelData.get((EntityPlayer) entity);
						float val = md.arm1.scaleX * 7 + md.arm1.scaleZ * 11 + md.arm2.scaleX * 13 + md.arm2.scaleZ * 17;// FINGERSPRINT
						// A mismatch with the saved fingerprint means the arms were edited since
						// the last apply, so the stored value is forgotten rather than subtracted.
						if (cached.containsKey(message.name) && cached.get(message.name) != val)
							EventHandler.cloggedStrength.remove(message.name);

						if (EventHandler.cloggedStrength.containsKey(message.name)) {
							float lastVal = EventHandler.cloggedStrength.get(message.name);
							// Each arm scale moves by a quarter of (value - 1): a stored 1.5 takes
							// off 0.125 here, and a new 2 adds 0.25 below.
							md.arm1.scaleX -= (lastVal - 1) / 4;
							md.arm1.scaleZ -= (lastVal - 1) / 4;
							md.arm2.scaleX -= (lastVal - 1) / 4;
							md.arm2.scaleZ -= (lastVal - 1) / 4;

							// transX moves by that quarter divided by 16, in opposite directions
							// for the two arms: 0.125 gives 0.0078125. The undo signs are the
							// reverse of the apply signs below.
							md.arm1.transX -= (lastVal - 1) / 4 / 16;
							md.arm2.transX += (lastVal - 1) / 4 / 16;
						}

						md.arm1.scaleX += (message.strength - 1) / 4;
						md.arm1.scaleZ += (message.strength - 1) / 4;
						md.arm2.scaleX += (message.strength - 1) / 4;
						md.arm2.scaleZ += (message.strength - 1) / 4;
						
						// shift the arms outward so they don't clip into the body
						md.arm1.transX += (message.strength - 1) / 4 / 16;
						md.arm2.transX -= (message.strength - 1) / 4 / 16;

						val = md.arm1.scaleX * 7 + md.arm1.scaleZ * 11 + md.arm2.scaleX * 13 + md.arm2.scaleZ * 17;// FINGERSPRINT
						cached.put(message.name, val);
					}

					// The value is kept under both the name and the ID string, whether or not a
					// player was found.
					EventHandler.cloggedStrength.put(message.name, message.strength);
					EventHandler.cloggedStrength.put(message.entityID + "", message.strength);
				}
			}
			return null;
		}
	}
}
