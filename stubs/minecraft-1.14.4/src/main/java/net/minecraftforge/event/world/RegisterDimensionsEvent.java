// Stand-in for Forge 1.14.4: posted as the server starts, for mods to get their dimension types.
package net.minecraftforge.event.world;

import net.minecraftforge.eventbus.api.Event;

public class RegisterDimensionsEvent extends Event {
}
