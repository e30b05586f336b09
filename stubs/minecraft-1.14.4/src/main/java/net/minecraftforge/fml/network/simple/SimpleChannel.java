// Stand-in for Forge 1.14.4: a channel of message types by index; a message sent is written to bytes and read back on the other side.
package net.minecraftforge.fml.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {

    public record MessageType<M>(Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final Map<Integer, MessageType<?>> messages = new LinkedHashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new MessageType<>(type, encoder, decoder, handler));
    }

    /**
     * Writes the message's index and body, then reads them back and handles the copy on the player's client, which is there
     * only for the player the start's one client belongs to.
     */
    @SuppressWarnings("unchecked")
    public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        for (Map.Entry<Integer, MessageType<?>> e : messages.entrySet()) {
            if (e.getValue().type() == message.getClass()) {
                buf.writeByte(e.getKey());
                ((MessageType<M>) e.getValue()).encoder().accept(message, buf);
            }
        }
        if (!manager.player.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au())) {
            return;
        }
        receive((MessageType<M>) messages.get((int) buf.readByte()), buf, new NetworkEvent.Context());
    }

    private <M> void receive(MessageType<M> type, PacketBuffer buf, NetworkEvent.Context context) {
        type.handler().accept(type.decoder().apply(buf), () -> context);
    }
}
