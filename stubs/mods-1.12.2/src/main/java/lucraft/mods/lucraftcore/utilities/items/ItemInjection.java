// Stand-in for Lucraft Core's injection item: injections registered by name, and a stack's injection kept in its
// "Injection" tag.
package lucraft.mods.lucraftcore.utilities.items;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class ItemInjection extends Item {

    private static HashMap<ResourceLocation, Injection> injections = new HashMap<>();

    public static void registerInjection(Injection injection, ResourceLocation id) {
        injections.put(id, injection);
    }

    public static void setInjection(ItemStack stack, Injection injection) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        if (injection == null) {
            stack.func_77978_p().func_82580_o("Injection");
        } else {
            stack.func_77978_p().func_74778_a("Injection", injection.name);
        }
    }

    public static Injection getInjection(ItemStack stack) {
        return stack.func_77978_p() == null ? null : injections.get(new ResourceLocation(stack.func_77978_p().func_74779_i("Injection")));
    }

    public abstract static class Injection {

        final String name;

        public Injection(String name) {
            this.name = name;
        }

        public String getDisplayName() {
            return name;
        }

        public abstract int chanceForInjection(EntityPlayer player, ItemStack stack);

        public abstract ItemStack inject(EntityPlayer player, ItemStack stack);

        public abstract int priorityForRemoving(EntityPlayer player, ItemStack stack);

        public abstract ItemStack removeFromPlayer(EntityPlayer player, ItemStack stack);
    }
}
