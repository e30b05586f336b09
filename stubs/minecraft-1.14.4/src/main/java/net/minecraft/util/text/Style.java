// Stand-in for Minecraft 1.14.4: how a text is shown: underlined, and what hovering it shows.
package net.minecraft.util.text;

import net.minecraft.util.text.event.HoverEvent;

public class Style {

    public Boolean underlined;
    public HoverEvent hoverEvent;

    public Style func_150228_d(Boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Style func_150209_a(HoverEvent hoverEvent) {
        this.hoverEvent = hoverEvent;
        return this;
    }
}
