package com.calvetia.bedrockbreak;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketDirVec extends PacketVec {

	public PacketDirVec() {
	}

	public PacketDirVec(double x, double y, double z) {
		super(x, y, z);
	}

	public static class Handler implements IMessageHandler<PacketDirVec, IMessage> {

		@Override
		public IMessage onMessage(PacketDirVec message, MessageContext ctx) {
			// The tracked target's position, which the compass needle and the line point at.
			EventHandler.c_dirVec = message.vec();
			return null;
		}
	}
}
