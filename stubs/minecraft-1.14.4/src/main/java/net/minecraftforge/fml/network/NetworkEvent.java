// Stand-in for Forge 1.14.4: what a packet handler is given.
package net.minecraftforge.fml.network;

public class NetworkEvent {

    public static class Context {

        /** Runs the work on the receiving side's thread, which in the stand-in is this one. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
