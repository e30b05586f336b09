// Stand-in for Forge 1.12.2: posted after the world is rendered.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {

    private float partialTicks;

    public float getPartialTicks() {
        return partialTicks;
    }
}
