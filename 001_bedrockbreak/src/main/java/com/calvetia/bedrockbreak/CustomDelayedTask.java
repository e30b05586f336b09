/*
 * Runs a task once a server counter has advanced by a given delay, polling instead of blocking.
 * The constructor fixes the target as the delay plus the counter read from func_71259_af. Each run
 * either hands the task to the server through func_152344_a, or waits about 50 ms on a new thread
 * and resubmits itself. For example, a delay of 20 read at 100 gives a target of 120, and runs
 * before the counter reaches 120 keep rescheduling.
 */
package com.calvetia.bedrockbreak;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.MinecraftServer;

public class CustomDelayedTask implements Runnable {

    MinecraftServer server;
    int targetTick;
    Runnable runnable;

    public CustomDelayedTask(int delay, MinecraftServer server, Runnable runnable) {
        this.targetTick = delay + server.func_71259_af();
        this.server = server;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Comparing the difference with zero, rather than comparing the two values directly, stays
        // correct if the int counter wraps past its maximum.
        if (server.func_71259_af() - targetTick >= 0) {
            server.func_152344_a(runnable);
        } else {
            // Not due yet: check again after roughly one tick
            new Thread(() -> {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    Logger.getLogger(CustomDelayedTask.class.getName()).log(Level.SEVERE, null, ex);
                }
                server.func_152344_a(this);
            }).start();
        }
    }

}
