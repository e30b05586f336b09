// Stand-in for Minecraft 1.14.4: fills the registries with the game's own entries.
package net.minecraft.util.registry;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.util.SoundEvent;

public class Bootstrap {

    public static void func_151354_b() throws ClassNotFoundException {
        for (Class<?> c : new Class<?>[]{Items.class, EntityType.class, Effect.class, Enchantment.class, SoundEvent.class}) {
            // Registration happens only through these classes' static initializers.
            Class.forName(c.getName(), true, c.getClassLoader());
        }
    }
}
