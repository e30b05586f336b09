package com.calvetia.bedrockbreak;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketWind extends PacketVec {

	public PacketWind() {
	}

	public PacketWind(double x, double y, double z) {
		super(x, y, z);
	}

	public static class Handler implements IMessageHandler<PacketWind, IMessage> {

		@Override
		public IMessage onMessage(PacketWind message, MessageContext ctx) {
			// The server sends the wind to each client; the client's handlers push with it.
			EventHandler.c_windVec = message.vec();
			return null;
		}
	}
}
