/*
 * Registers the mod's blocks, their item forms, one sound per distinct ThanosAction id and the
 * sadness potion through Forge registry events. @Mod.EventBusSubscriber lets Forge call these
 * static handlers without any manual registration.
 */
package net.calvetia.luckythanos.common;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.calvetia.luckythanos.common.actions.ThanosActions;

@Mod.EventBusSubscriber(modid = "luckythanos")
public class RegistryEventHandler
{
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        // These ItemBlocks read ThanosBlocks.blocklp and ThanosBlocks.dust, so those fields must
        // be set when item registration runs. The dust item's registry name is itemdust, but its
        // func_77655_b key is "dust".
        event.getRegistry().registerAll(
                new ItemBlock(ThanosBlocks.blocklp).func_77637_a(CommonProxy.CREATIVETAB_THANOS).setRegistryName(new ResourceLocation("luckythanos", "itemlp")).func_77655_b("itemlp"),
                new ItemBlock(ThanosBlocks.dust).func_77637_a(CommonProxy.CREATIVETAB_THANOS).setRegistryName(new ResourceLocation("luckythanos", "itemdust")).func_77655_b("dust")
        );
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event)
    {
        // Each constructor sets its own registry name, luckythanos:blocklp and luckythanos:dust.
        event.getRegistry().registerAll(
                new BlockLuckyPixelmon(),
                new BlockDust()
        );
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
    {
        // Each sound is registered under ta.rl; an id that two actions share is registered once.
        ThanosActions.ALLACTIONS.forEach(ta -> {
            // Because the check uses the id, a later action that shares an rl keeps its own sound
            // object unregistered and without a registry name.
            if (!event.getRegistry().containsKey(ta.rl)) {
                event.getRegistry().register(ta.sound.setRegistryName(ta.rl));
            }
        });
    }

    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event)
    {
        // PotionSadness gives itself the registry name luckythanos:sadness in its constructor.
        event.getRegistry().registerAll(
                new PotionSadness()
        );
    }
}
