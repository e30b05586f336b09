/*
 * Carries a player name, an entity ID and a float that stretches a player's model vertically on
 * the client, using the same wire layout as the other scale packets. The handler undoes the last
 * value in EventHandler.cloggedTallness and applies (strength - 1) / 16 to the Y scale of the
 * body, arms and legs. It also moves the body and head, the arms and the legs along Y by that step
 * divided by 0.9, 1 and 2. Everything after the zero check runs in one try block, so a throw
 * anywhere also skips storing the value.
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

public class PacketTallness implements IMessage {

	private String name;
	private float strength;
	int entityID;

	public PacketTallness() {
	}

	public PacketTallness(String name, int entityID, float tallness) {
		this.name = name;
		this.strength = tallness;
		this.entityID = entityID;
	}

	/**
	 * Throws on a negative prefix or one past the readable bytes, before any allocation.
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
			// The name uses the platform default charset on both ends, and the fields follow the
			// order fromBytes reads.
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
	
	public static class Handler implements IMessageHandler<PacketTallness, IMessage> {

		@Override
		public PacketTallness onMessage(final PacketTallness message, MessageContext ctx) {
			// An empty name clears all stored values, and a strength of 0 leaves everything
			// untouched.
			if (message.name.isEmpty()) {
				EventHandler.cloggedTallness.clear();
			} else {
				if (message.strength != 0f) {
					try {
						Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityID);
						if (entity != null && entity instanceof EntityPlayer) {
							ModelData md = ModelData.get((EntityPlayer) entity);
							float val = md.arm1.scaleY * 7 + md.arm2.scaleY * 11 + md.body.scaleY * 13 + md.leg2.scaleY * 17;// FINGERSPRINT
							// The fingerprint covers the Y scales of arm1, arm2, body and leg2. If
							// it differs from the saved one, the stored value is dropped rather
							// than undone.
							if (cached.containsKey(message.name) && cached.get(message.name) != val)
								EventHandler.cloggedTallness.remove(message.name);

							if (EventHandler.cloggedTallness.containsKey(message.name)) {
								float lastVal = EventHandler.cloggedTallness.get(message.name);
								// A stored 1.5 becomes (1.5 - 1) / 16 = 0.03125, which is taken
								// off each Y scale.
								lastVal -= 1;
								lastVal /= 16;
								md.body.scaleY -= lastVal;
								md.arm1.scaleY -= lastVal;
								md.arm2.scaleY -= lastVal;
								md.leg1.scaleY -= lastVal;
								md.leg2.scaleY -= lastVal;

								// Offsets for 0.03125 are about 0.0347 for the body and head,
								// 0.03125 for the arms and 0.015625 for the legs. The undo adds
								// what the apply subtracts.
								md.body.transY += lastVal / 0.9F;
								md.head.transY += lastVal / 0.9F;
								md.arm1.transY += lastVal / 1.0F;
								md.arm2.transY += lastVal / 1.0F;
								md.leg1.transY += lastVal / 2.0F;
								md.leg2.transY += lastVal / 2.0F;
							}

							// The same formula gives the new step: a strength of 2 yields 0.0625.
							float newVal = message.strength;
							newVal -= 1;
							newVal /= 16;
							md.body.scaleY += newVal;
							md.arm1.scaleY += newVal;
							md.arm2.scaleY += newVal;
							md.leg1.scaleY += newVal;
							md.leg2.scaleY += newVal;

							md.body.transY -= newVal / 0.9F;
							md.head.transY -= newVal / 0.9F;
							md.arm1.transY -= newVal / 1.0F;
							md.arm2.transY -= newVal / 1.0F;
							md.leg1.transY -= newVal / 2.0F;
							md.leg2.transY -= newVal / 2.0F;

							val = md.arm1.scaleY * 7 + md.arm2.scaleY * 11 + md.body.scaleY * 13 + md.leg2.scaleY * 17;// FINGERSPRINT
							cached.put(message.name, val);
						}
						// The value is stored under the name and the ID string, also when the
						// entity is not a player.
						EventHandler.cloggedTallness.put(message.name, message.strength);
						EventHandler.cloggedTallness.put(message.entityID + "", message.strength);

					} catch (Throwable e) {
					}
				}
			}
			return null;
		}
	}
}
