// Stand-in for Minecraft 1.14.4: what hovering a text shows.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {

    public enum Action {
        SHOW_TEXT
    }

    public HoverEvent(Action action, ITextComponent value) {
    }
}
