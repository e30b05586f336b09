// Stand-in for Minecraft 1.14.4: how a text is shown; the host shows none of it.
package net.minecraft.util.text;

import net.minecraft.util.text.event.HoverEvent;

public class Style {

    public Style func_150228_d(Boolean underlined) {
        return this;
    }

    public Style func_150209_a(HoverEvent hoverEvent) {
        return this;
    }
}
