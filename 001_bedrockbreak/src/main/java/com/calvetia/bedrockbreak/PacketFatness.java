/*
 * Carries a player name, an entity ID and a float that widens a player's body model on the
 * receiving client. The wire layout is a length-prefixed name, then the int ID, then the float.
 * The handler undoes the last value stored for the name in EventHandler.cloggedFatness and applies
 * the new one to the body's X and Z scale. A weighted-sum fingerprint kept in cached shows whether
 * the model was changed elsewhere since then.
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

public class PacketFatness implements IMessage {

	private String name;
	private float strength;
	int entityID;

	public PacketFatness() {
	}

	public PacketFatness(String name, int entityID, float fatness) {
		this.name = name;
		this.strength = fatness;
		this.entityID = entityID;
	}

	/**
	 * Reads the int prefix and rejects a negative one or one larger than the bytes left, so a bad
	 * prefix throws before any array is allocated; fromBytes catches that throw.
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
			// The name is encoded with the platform default charset here and decoded the same way
			// in fromBytes, and the fields must be written in the order fromBytes reads them.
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

	public static class Handler implements IMessageHandler<PacketFatness, IMessage> {

		@Override
		public PacketFatness onMessage(final PacketFatness message, MessageContext ctx) {
			// The message is handled on the client's thread.
			Minecraft.func_71410_x().func_152344_a(() -> {
				// An empty name wipes every stored width, and a strength of exactly 0 changes
				// nothing.
				if (message.name.isEmpty()) {
					EventHandler.cloggedFatness.clear();
				} else {
					if (message.strength != 0f) {
						Entity entity = null;
						try {
							entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityID);
						} catch (Throwable e) {
						}
						if (entity != null && entity instanceof EntityPlayer) {
							ModelData md = ModelData.get((EntityPlayer) entity);
							float val = md.body.scaleX * 7 + md.body.scaleZ * 11;// FINGERSPRINT
							// A fingerprint different from the one saved after the last apply
							// means the model was changed since, so the stored width is dropped
							// instead of being undone.
							if (cached.containsKey(message.name) && cached.get(message.name) != val)
								EventHandler.cloggedFatness.remove(message.name);

							if (EventHandler.cloggedFatness.containsKey(message.name)) {
								float lastVal = EventHandler.cloggedFatness.get(message.name);
								// Undo then apply: with stored 1.5 and new 2, a scaleX of 1.5
								// drops by 0.5 to 1 and then rises by 1 to 2, giving a fingerprint
								// of 2*7 + 2*11 = 36.
								md.body.scaleX -= lastVal - 1;
								md.body.scaleZ -= lastVal - 1;
							}

							md.body.scaleX += message.strength - 1;
							md.body.scaleZ += message.strength - 1;

							val = md.body.scaleX * 7 + md.body.scaleZ * 11;// FINGERSPRINT
							cached.put(message.name, val);
						}
						// The value is stored under both the name and the ID as a string, even
						// when the entity is missing or is not a player.
						EventHandler.cloggedFatness.put(message.name, message.strength);
						EventHandler.cloggedFatness.put(message.entityID + "", message.strength);
					}
				}
			});
			return null;
		}
	}
}
