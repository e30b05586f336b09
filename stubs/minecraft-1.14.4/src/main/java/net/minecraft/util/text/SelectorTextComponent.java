// Stand-in for Minecraft 1.14.4: a text that names the entities an entity selector picks.
package net.minecraft.util.text;

public class SelectorTextComponent extends StringTextComponent {

    public SelectorTextComponent(String selector) {
        super(selector);
    }
}
