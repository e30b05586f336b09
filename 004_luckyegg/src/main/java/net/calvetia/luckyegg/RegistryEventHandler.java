/*
 * Registers the five egg items, which CommonProxy's ObjectHolder fields then resolve to by
 * registry name. It also adds one extra pool, drawing from luckyegg:inject/simple_dungeon, to
 * chest, structure and dungeon loot tables.
 */
package net.calvetia.luckyegg;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = LuckyEgg.modid)
public class RegistryEventHandler {

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(
                new LuckyMobEgg(),
                new LuckyBossEgg(),
                new LuckyHostileEgg(),
                new LuckyMultiEgg(),
                new LuckyPeacefulEgg()
        );
    }

    @SubscribeEvent
    public static void lootLoad(LootTableLoadEvent evt) {
        // Only the effective server side touches loot tables.
        if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            // Plain substring tests on the table name. For example,
            // "minecraft:chests/simple_dungeon" matches because ":chests" contains ":chest".
            if (evt.getName().toString().contains(":chest")
                    || evt.getName().toString().contains(":structure")
                    || evt.getName().toString().contains(":dungeon")
                    ) {

                LootEntryTable tableEntry = new LootEntryTable(new ResourceLocation("luckyegg:inject/simple_dungeon"),
                        1, 0, new LootCondition[0], "luckyegg_inject_entry");

                // The pool holds the single table entry with weight 1 and quality 0 and no
                // conditions. It makes 1 roll plus 0 to 1 bonus rolls.
                LootPool pool = new LootPool(new LootEntry[]{tableEntry},
                        new LootCondition[0],
                        new RandomValueRange(1),
                        new RandomValueRange(0, 1),
                        "luckyegg_inject_pool");
                evt.getTable().addPool(pool);
            }
        }
    }
}
