// Stand-in for Forge 1.12.2: the input events the client posts; KeyInputEvent after a key is pressed.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {

    public static class KeyInputEvent extends InputEvent {
    }
}
