// Stand-in for Minecraft 1.14.4: a text with its style and the texts appended to it.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements ITextComponent {

    private final String text;
    public final List<ITextComponent> siblings = new ArrayList<>();
    public Style style = new Style();

    public StringTextComponent(String text) {
        this.text = text;
    }

    public StringTextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public StringTextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String func_150254_d() {
        StringBuilder all = new StringBuilder(text);
        siblings.forEach(s -> all.append(s.func_150254_d()));
        return all.toString();
    }

    /** Two texts alike read alike, as a key. */
    @Override
    public String toString() {
        return "StringTextComponent{text='" + text + "', siblings=" + siblings + "}";
    }
}
