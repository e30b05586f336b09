// Stand-in for Forge 1.14.4: the FORGE event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus();
}
