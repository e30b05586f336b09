// Stand-in for Forge 1.12.2: a channel of numbered message types. A message is written to bytes and read
// into a new instance on the other side, whose handler gets it; the client is the local player's, so what is sent to other
// players reaches no client.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    public final Map<Side, Map<Integer, Class<? extends IMessage>>> types = new EnumMap<>(Side.class);
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(discriminator, (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        types.computeIfAbsent(side, s -> new HashMap<>()).put(discriminator, type);
        discriminators.put(type, discriminator);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        NetHandlerPlayServer local = Minecraft.func_71410_x().field_71439_g == null ? null : Minecraft.func_71410_x().field_71439_g.field_71174_a.serverHandler;
        if (local != null && local.field_147369_b == player) {
            deliver(message, new MessageContext(Side.CLIENT, null));
        }
    }

    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
            sendTo(message, player);
        }
    }

    public void sendToServer(IMessage message) {
        deliver(message, new MessageContext(Side.SERVER, Minecraft.func_71410_x().field_71439_g.field_71174_a.serverHandler));
    }

    /**
     * Handles the message at once on the caller's thread, before the send call returns; Forge runs
     * the handler later on the receiving side's network thread.
     */
    private void deliver(IMessage message, MessageContext ctx) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        int discriminator = buf.readByte();
        try {
            IMessage received = types.get(ctx.side).get(discriminator).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            IMessage reply = handlers.get(ctx.side).get(discriminator).onMessage(received, ctx);
            if (reply != null && ctx.side == Side.SERVER) {
                sendTo(reply, ctx.getServerHandler().field_147369_b);
            } else if (reply != null) {
                sendToServer(reply);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
