// Stand-in for Minecraft 1.12.2: registers the game's own blocks, entity types and potions before mods load.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {

    private static boolean alreadyRegistered;

    public static void func_151354_b() {
        if (alreadyRegistered) {
            return;
        }
        alreadyRegistered = true;
        block("air", Blocks.field_150350_a);
        block("stone", Blocks.field_150348_b);
        block("dispenser", Blocks.field_150367_z);
        entity("zombie", EntityZombie.class);
        entity("spider", EntitySpider.class);
        entity("cave_spider", EntityCaveSpider.class);
        entity("chicken", EntityChicken.class);
        entity("wither", EntityWither.class);
        entity("tnt", EntityTNTPrimed.class);
        for (String name : new String[] {"speed", "slowness", "mining_fatigue", "strength", "weakness", "wither", "levitation", "luck", "invisibility", "blindness"}) {
            ForgeRegistries.POTIONS.register(new Potion(false, 0).setRegistryName(name));
        }
    }

    private static void block(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(name));
    }

    private static void entity(String name, Class<? extends Entity> cls) {
        ForgeRegistries.ENTITIES.register(new EntityEntry(cls, name).setRegistryName(name));
    }
}
