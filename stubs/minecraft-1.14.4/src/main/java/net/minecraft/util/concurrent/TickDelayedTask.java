// Stand-in for Minecraft 1.14.4: a task for the server's tick.
package net.minecraft.util.concurrent;

public class TickDelayedTask implements Runnable {

    private final Runnable runnable;

    public TickDelayedTask(int tick, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
