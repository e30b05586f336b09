// Stand-in for Minecraft 1.12.2: who runs a command and gets its answers.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(ITextComponent component);

    boolean func_174792_t_();

    Entity func_174793_f();

    boolean func_70003_b(int permLevel, String commandName);
}
