// Stand-in for Minecraft 1.12.2: the chat colour codes.
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a'), RED('c'), GOLD('6');

    private final String code;

    TextFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
