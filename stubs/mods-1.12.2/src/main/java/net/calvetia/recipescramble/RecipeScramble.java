// Stand-in for the recipe-scramble mod 1.12.2: the mod, which counts its timers down on the server tick.
package net.calvetia.recipescramble;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(modid = "recipescramble")
public class RecipeScramble {

    public RecipeScramble() {
        MinecraftForge.EVENT_BUS.register(EventHandler.class);
    }
}
