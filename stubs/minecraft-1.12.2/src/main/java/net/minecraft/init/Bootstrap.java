// Stand-in for Minecraft 1.12.2: registers the game's own blocks, items, entity types, potions and enchantments before mods load.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {

    private static boolean alreadyRegistered;

    /**
     * Registers just these entries, far fewer than the game's full set of blocks, items, entities,
     * potions and enchantments.
     */
    public static void func_151354_b() {
        if (alreadyRegistered) {
            return;
        }
        alreadyRegistered = true;
        block("air", Blocks.field_150350_a);
        block("stone", Blocks.field_150348_b);
        block("dispenser", Blocks.field_150367_z);
        block("bedrock", Blocks.field_150357_h);
        block("sand", Blocks.field_150354_m);
        block("tnt", Blocks.field_150335_W);
        block("fire", Blocks.field_150480_ab);
        block("anvil", Blocks.field_150467_bQ);
        block("mob_spawner", Blocks.field_150474_ac);
        item("air", Items.field_190931_a);
        item("stick", Items.field_151055_y);
        item("ender_pearl", Items.field_151079_bi);
        item("compass", Items.field_151111_aL);
        item("stone_sword", Items.field_151052_q);
        item("iron_sword", Items.field_151040_l);
        item("diamond_sword", Items.field_151048_u);
        item("iron_helmet", Items.field_151028_Y);
        item("iron_chestplate", Items.field_151030_Z);
        item("iron_leggings", Items.field_151165_aa);
        item("iron_boots", Items.field_151167_ab);
        item("diamond_helmet", Items.field_151161_ac);
        item("diamond_chestplate", Items.field_151163_ad);
        item("diamond_leggings", Items.field_151173_ae);
        item("diamond_boots", Items.field_151175_af);
        item("shield", Items.field_185159_cQ);
        item("stone", new ItemBlock(Blocks.field_150348_b).func_77637_a(CreativeTabs.field_78030_b));
        item("sand", new ItemBlock(Blocks.field_150354_m).func_77637_a(CreativeTabs.field_78030_b));
        entity("zombie", EntityZombie.class);
        entity("spider", EntitySpider.class);
        entity("cave_spider", EntityCaveSpider.class);
        entity("chicken", EntityChicken.class);
        entity("wither", EntityWither.class);
        entity("tnt", EntityTNTPrimed.class);
        for (String name : new String[] {"speed", "slowness", "mining_fatigue", "strength", "weakness", "wither", "levitation", "luck", "invisibility", "blindness", "instant_damage"}) {
            // Every potion here is a plain one with no attribute modifiers and is not marked
            // harmful, whereas in the game speed, slowness and strength change attributes and
            // slowness, wither and others are harmful.
            ForgeRegistries.POTIONS.register(new Potion(false, 0).setRegistryName(name));
        }
        enchantment("protection", Enchantments.field_180310_c);
        enchantment("feather_falling", Enchantments.field_180309_e);
        enchantment("respiration", Enchantments.field_185298_f);
        enchantment("thorns", Enchantments.field_92091_k);
        enchantment("depth_strider", Enchantments.field_185300_i);
        enchantment("sharpness", Enchantments.field_185302_k);
        enchantment("vanishing_curse", Enchantments.field_190940_C);
    }

    private static void block(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(name));
    }

    private static void item(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName(name).func_77655_b(name));
    }

    private static void enchantment(String name, Enchantment enchantment) {
        ForgeRegistries.ENCHANTMENTS.register(enchantment.setRegistryName(name));
    }

    private static void entity(String name, Class<? extends Entity> cls) {
        ForgeRegistries.ENTITIES.register(new EntityEntry(cls, name).setRegistryName(name));
    }
}
