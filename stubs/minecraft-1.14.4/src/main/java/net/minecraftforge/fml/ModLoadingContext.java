// Stand-in for Forge 1.14.4: the context of the mod being constructed.
package net.minecraftforge.fml;

public class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }
}
