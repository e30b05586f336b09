/*
 * Carries a player name, an entity ID and a twin string, and on the client stores or clears that
 * twin in cached under the name. The wire layout is a length-prefixed name, the int ID, then a
 * length-prefixed twin. An empty twin removes the entry. The map changes only when func_73045_a
 * resolves the ID to an EntityPlayer, and any throw inside the lambda is swallowed.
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

public class PacketTwin implements IMessage {

	private String name;
	private String twin;
	int entityID;

	public PacketTwin() {
	}

	public PacketTwin(String name, int entityID, String twin) {
		this.name = name;
		// Null becomes empty, so toBytes can always encode the twin and the receiver treats it as
		// a removal.
		this.twin = twin == null ? "" : twin;
		this.entityID = entityID;
	}

	/**
	 * Used for both strings, so each prefix is checked against the bytes still unread, and a bad
	 * one throws before allocation.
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
			// The second prefix is read only after the name and the four-byte ID have been
			// consumed.
			bytes = new byte[readLength(buf)];
			for (int i = 0; i < bytes.length; i++)
				bytes[i] = buf.readByte();
			this.twin = new String(bytes);

		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		try {
			// Both strings use the platform default charset, and the order name, ID, twin must
			// match fromBytes.
			byte[] bytes = name.getBytes();
			buf.writeInt(bytes.length);
			for (byte b : bytes)
				buf.writeByte(b);
			buf.writeInt(this.entityID);
			bytes = twin.getBytes();
			buf.writeInt(bytes.length);
			for (byte b : bytes)
				buf.writeByte(b);

		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Twin keyed by each packet's name: under the entity's func_110124_au() string the twin's UUID,
	 * under the player's name the name typed.
	 */
	public static Map<String, String> cached = new HashMap<>();

	public static class Handler implements IMessageHandler<PacketTwin, IMessage> {

		@Override
		public PacketTwin onMessage(PacketTwin message, MessageContext ctx) {
			// twin is only null here if fromBytes threw before reading it, so such a message
			// changes nothing. The rest is handed to the client's thread.
			if (message.twin != null) {
				Minecraft.func_71410_x().func_152344_a(() -> {
					try {	
						Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityID);
						if (entity != null && entity instanceof EntityPlayer) {
							if (message.twin.isEmpty()) {
								cached.remove(message.name);
							} else {
								cached.put(message.name, message.twin);
							}
						}

					} catch (Throwable e) {
					}
				});
			}
			return null;
		}
	}
}
