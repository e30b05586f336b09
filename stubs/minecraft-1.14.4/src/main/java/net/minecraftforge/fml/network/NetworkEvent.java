// Stand-in for Forge 1.14.4: what a packet handler is given: on the server, the sender.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {

    public static class Context {

        private final ServerPlayerEntity sender;
        public boolean packetHandled;

        public Context(ServerPlayerEntity sender) {
            this.sender = sender;
        }

        public ServerPlayerEntity getSender() {
            return sender;
        }

        /** Runs the work on the receiving side's thread, which in the stand-in is this one. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
            packetHandled = handled;
        }
    }
}
