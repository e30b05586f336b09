/*
 * Sends one boolean to the server that starts or stops a rewind for the sending player, using
 * EventHandler.finished and REWINDSTOP keyed by the server handler's field_147369_b.
 */
package com.calvetia.bedrockbreak;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketRewind implements IMessage {

	boolean state = false;

	public PacketRewind() {
	}

	public PacketRewind(boolean state) {
		this.state = state;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.state = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(this.state);
	}

	public static class Handler implements IMessageHandler<PacketRewind, IMessage> {

		@Override
		public IMessage onMessage(PacketRewind message, MessageContext ctx) {
			// True first marks the player as finished when no entry exists, so a first request
			// always goes ahead. It then clears the stop flag and calls rewindTime only while
			// finished holds true. False only sets the stop flag.
			if (message.state) {
				if (!EventHandler.finished.containsKey(ctx.getServerHandler().field_147369_b)) {
					EventHandler.finished.put(ctx.getServerHandler().field_147369_b, true);
				}
				System.out.println(EventHandler.finished.get(ctx.getServerHandler().field_147369_b));
				if (EventHandler.finished.get(ctx.getServerHandler().field_147369_b)) {
					EventHandler.REWINDSTOP.put(ctx.getServerHandler().field_147369_b, false);
					EventHandler.rewindTime(ctx.getServerHandler().field_147369_b.field_70170_p, ctx.getServerHandler().field_147369_b);
				}
			} else {
				EventHandler.REWINDSTOP.put(ctx.getServerHandler().field_147369_b, true);
			}
			return null;
		}
	}
}
