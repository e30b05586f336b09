// Stand-in for Minecraft 1.14.4: a text shown to players.
package net.minecraft.util.text;

public interface ITextComponent {

    String func_150254_d();
}
