// Stand-in for Minecraft 1.14.4: the colour codes put in texts.
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a'), RED('c'), GOLD('6');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
