/*
 * Runs a Runnable on the server once the server's func_71259_af value reaches a target, polling
 * from short-lived threads until then.
 */
package com.calvetia.bedrockbreak;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.MinecraftServer;

public class CustomDelayedTask implements Runnable
{

    MinecraftServer server;
    int targetTick;
    Runnable runnable;

    public CustomDelayedTask(int delay, MinecraftServer server, Runnable runnable)
    {
        // Example: a delay of 20 with func_71259_af at 100 gives targetTick 120.
        this.targetTick = delay + server.func_71259_af();
        this.server = server;
        this.runnable = runnable;
    }

    public void run()
    {
        // Testing the difference against zero keeps working if the int wraps. At 119 the
        // difference is -1 and the task waits; at 120 it is 0 and the task runs.
        if (server.func_71259_af() - targetTick >= 0)
         {
             server.execute(runnable);
        } else
         {
            // Each wait starts a new thread that sleeps 50 ms and then resubmits this task, even
            // after an interrupt.
            new Thread(() ->
            {
                try
                {
                    Thread.sleep(50L);
                } catch (InterruptedException ex)
                {
                    Logger.getLogger(CustomDelayedTask.class.getName()).log(Level.SEVERE, null, ex);
                }
                server.execute(this);
            }).start();
        }
    }

}
