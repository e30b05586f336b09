// Stand-in for the other mods whose items and potions 005 looks up by name (Lucraft Core, its infinity, heroes and
// heroes expansion add-ons): loaded beside 005, it registers them as plain items and potions, and their injection as a
// plain Lucraft injection.
package othermods;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lucraft.mods.lucraftcore.utilities.items.ItemInjection;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "othermods")
public class OtherMods {

    static final String[] ITEMS = {"lucraftcore:infinity_gauntlet", "infinity:power_stone", "infinity:soul_stone",
        "infinity:mind_stone", "infinity:time_stone", "infinity:space_stone", "infinity:reality_stone",
        "dfheroes:tier5_thanos_mcu_helmet", "dfheroes:tier5_thanos_mcu_chest", "dfheroes:tier5_thanos_mcu_legs",
        "dfheroes:tier5_thanos_mcu_boots"};
    static final String[] POTIONS = {"infinity:effectsnap", "heroesexpansion:chitauri_virus"};
    public static final PlainInjection TITAN = new PlainInjection("dfheroes:tier4_titan");

    public OtherMods() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        for (String name : ITEMS) {
            event.getRegistry().register(new Item().setRegistryName(name));
        }
        event.getRegistry().register(new ItemInjection().setRegistryName("lucraftcore:injection"));
        ItemInjection.registerInjection(TITAN, new ResourceLocation(TITAN.getDisplayName()));
    }

    @SubscribeEvent
    public void registerPotions(RegistryEvent.Register<Potion> event) {
        for (String name : POTIONS) {
            event.getRegistry().register(new Potion(true, 0).setRegistryName(name));
        }
    }

    /** An injection that does nothing but hold the players it is on. */
    public static class PlainInjection extends ItemInjection.Injection {

        public final Set<UUID> injected = new HashSet<>();

        PlainInjection(String name) {
            super(name);
        }

        @Override
        public int chanceForInjection(EntityPlayer player, ItemStack stack) {
            return 100;
        }

        @Override
        public ItemStack inject(EntityPlayer player, ItemStack stack) {
            injected.add(player.func_110124_au());
            return stack;
        }

        @Override
        public int priorityForRemoving(EntityPlayer player, ItemStack stack) {
            return 0;
        }

        @Override
        public ItemStack removeFromPlayer(EntityPlayer player, ItemStack stack) {
            injected.remove(player.func_110124_au());
            return stack;
        }
    }
}
