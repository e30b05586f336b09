// Stand-in for Minecraft 1.12.2 (with Forge's register): a kind of dimension, its id and the class of its world provider.
package net.minecraft.world;

public class DimensionType {

    private final int id;
    private final Class<? extends WorldProvider> providerClass;

    private DimensionType(int id, Class<? extends WorldProvider> providerClass) {
        this.id = id;
        this.providerClass = providerClass;
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        return new DimensionType(id, provider);
    }

    public int func_186068_a() {
        return id;
    }

    public WorldProvider func_186070_d() {
        try {
            return providerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
