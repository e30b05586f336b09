/*
 * Checks the lucky eggs end to end: spawning from each egg's list, stack use outside creative
 * mode, lazy building and pruning of the lists, dispensing, loot-table injection, the config
 * ignore list, and client models and tints. The game starts once with the config file deleted
 * first, so the mod writes a fresh one that the config test later reads. useEgg finds what spawned
 * by diffing the world's entity list. Tests that change LuckyEgg.ignored or the lists put them
 * back and call rebuildLists, so later tests see the usual lists.
 */
package net.calvetia.luckyegg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockDispenser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.registries.ForgeRegistries;

class LuckyEggTest {

    /**
     * Relative to the working directory, the same config folder preinit is later fired with.
     */
    static final Path CONFIG = Path.of("config", "luckyegg.cfg");
    static EntityPlayerMP player;
    static WorldServer world;

    @BeforeAll
    static void start() throws Exception {
        // Deleted before the start so the file read later is the one this start wrote.
        Files.deleteIfExists(CONFIG);
        player = Main.start(LuckyEgg.class);
        world = (WorldServer) player.field_70170_p;
    }

    static GenericEgg[] eggs() {
        // The order matches the expected lists in the first test: mob, boss, hostile, multi,
        // peaceful.
        return new GenericEgg[]{CommonProxy.luckyMobEgg, CommonProxy.luckyBossEgg, CommonProxy.luckyHostileEgg, CommonProxy.luckyMultiEgg, CommonProxy.luckyPeacefulEgg};
    }

    /** Uses the held egg on the top of the block at (3, 63, 7) and returns what spawned. */
    static List<Entity> useEgg(GenericEgg egg, int count) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(egg, count));
        // A copy taken before use; removing it from a copy taken after leaves only the new
        // entities.
        List<Entity> before = new ArrayList<>(world.field_72996_f);
        egg.func_180614_a(player, world, new BlockPos(3, 63, 7), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        List<Entity> spawned = new ArrayList<>(world.field_72996_f);
        spawned.removeAll(before);
        return spawned;
    }

    static void clearLists() {
        // With built false the next egg use builds the lists again.
        LuckyEgg.built = false;
        // MULTILISTS holds LuckyEgg's own four lists, so this empties all of them.
        for (List<Class> list : LuckyMultiEgg.MULTILISTS) {
            list.clear();
        }
    }

    static void rebuildLists() {
        clearLists();
        LuckyEgg.processMobs(world);
    }

    @Test
    void eachEggSpawnsAMobFromItsListAndUsesOneEggUnlessCreative() {
        // List.of() stands in the multi egg's place, whose spawn is checked against the mob and
        // boss lists instead.
        List<List<Class>> lists = List.of(LuckyEgg.MOBLIST, LuckyEgg.BOSSLIST, LuckyEgg.HOSTILELIST, List.of(), LuckyEgg.PEACEFULLIST);
        for (int i = 0; i < 5; i++) {
            player.field_71075_bZ.field_75098_d = false;
            List<Entity> spawned = useEgg(eggs()[i], 2);
            assertEquals(1, spawned.size());
            Entity mob = spawned.get(0);
            assertTrue(mob instanceof EntityLiving);
            assertTrue(i == 3 ? LuckyEgg.MOBLIST.contains(mob.getClass()) || LuckyEgg.BOSSLIST.contains(mob.getClass()) : lists.get(i).contains(mob.getClass()));
            // The mob is expected at the block's centre in x and z, (3.5, 7.5), and at y 65.
            assertEquals(List.of(3.5, 65.0, 7.5), List.of(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v));
            // Outside creative the stack of 2 drops to 1.
            assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());

            player.field_71075_bZ.field_75098_d = true;
            assertEquals(1, useEgg(eggs()[i], 2).size());
            // In creative the fresh stack of 2 stays at 2.
            assertEquals(2, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        }
        player.field_71075_bZ.field_75098_d = false;
        useEgg(CommonProxy.luckyMobEgg, 1);
        // Using the last egg outside creative leaves the hand empty.
        assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
    }

    /** No (World) constructor, so it can't be built. */
    public static class Unbuildable extends EntityLiving {
        public Unbuildable() {
            super(null);
        }
    }

    @Test
    void mobListsAreSortedOnFirstUseAndUnbuildableMobsDropped() {
        // Registered so list building meets an entity it cannot construct.
        ForgeRegistries.ENTITIES.register(new EntityEntry(Unbuildable.class, "unbuildable").setRegistryName("test", "unbuildable"));
        List<String> ignored = LuckyEgg.ignored;
        // The old value is saved to put back, and Spider is ignored so no spider is among the
        // expected lists.
        LuckyEgg.ignored = List.of("Spider");
        clearLists();
        useEgg(CommonProxy.luckyMobEgg, 2);
        assertEquals(List.of(EntityWither.class), LuckyEgg.BOSSLIST);
        assertEquals(List.of(EntityZombie.class), LuckyEgg.HOSTILELIST);
        // Built lists come out sorted, and Unbuildable is still kept until a spawn tries it.
        assertEquals(List.of(EntityChicken.class, Unbuildable.class), LuckyEgg.PEACEFULLIST);

        // Up to 40 peaceful spawns: even a draw landing on Unbuildable must yield a chicken, and
        // the loop stops once that draw has dropped Unbuildable from the list.
        for (int i = 0; i < 40 && LuckyEgg.PEACEFULLIST.contains(Unbuildable.class); i++) {
            assertEquals(EntityChicken.class, useEgg(CommonProxy.luckyPeacefulEgg, 2).get(0).getClass());
        }
        assertEquals(List.of(EntityChicken.class), LuckyEgg.PEACEFULLIST);
        LuckyEgg.ignored = ignored;
        rebuildLists();
    }

    @Test
    void dispenserSpawnsFromAnEggUntilTheStackIsEmpty() {
        BlockPos pos = new BlockPos(-4, 70, 2);
        // A dispenser block at (-4, 70, 2) whose tile entity holds 2 hostile eggs in slot 0.
        world.func_175656_a(pos, Blocks.field_150367_z.func_176223_P());
        TileEntityDispenser dispenser = new TileEntityDispenser();
        dispenser.stacks.set(0, new ItemStack(CommonProxy.luckyHostileEgg, 2));
        world.func_175690_a(pos, dispenser);
        int entities = world.field_72996_f.size();

        ((BlockDispenser) Blocks.field_150367_z).func_176439_d(world, pos);
        assertEquals(entities + 1, world.field_72996_f.size());
        // Each dispense spawns one entity and uses one egg; the second leaves the slot empty.
        assertEquals(1, dispenser.stacks.get(0).func_190916_E());
        ((BlockDispenser) Blocks.field_150367_z).func_176439_d(world, pos);
        assertEquals(entities + 2, world.field_72996_f.size());
        assertTrue(dispenser.stacks.get(0).func_190926_b());
    }

    @Test
    void chestStructureAndDungeonTablesGetTheEggPool() throws Exception {
        // A vanilla dungeon chest and two tables from another namespace, one under structure and
        // one named for dungeon loot, must all get the pool pointing at the mod's inject table.
        for (String name : new String[]{"minecraft:chests/simple_dungeon", "othermod:structure/tower", "othermod:dungeon_loot"}) {
            LootPool pool = world.func_184146_ak().func_186521_a(new ResourceLocation(name)).getPool("luckyegg_inject_pool");
            LootEntryTable entry = (LootEntryTable) pool.getEntry("luckyegg_inject_entry");
            assertEquals(new ResourceLocation("luckyegg:inject/simple_dungeon"), entry.field_186371_a);
        }
        // An entity drop table gets no pool.
        assertNull(world.func_184146_ak().func_186521_a(new ResourceLocation("minecraft:entities/zombie")).getPool("luckyegg_inject_pool"));
        String inject = new String(getClass().getResourceAsStream("/assets/luckyegg/loot_tables/inject/simple_dungeon.json").readAllBytes());
        for (GenericEgg egg : eggs()) {
            // Every egg's registry name must appear quoted in the injected table's JSON.
            assertTrue(inject.contains("\"" + egg.getRegistryName() + "\""));
        }
    }

    @Test
    void configIgnoreListIsWrittenThenReadOnTheNextStart() throws Exception {
        String written = Files.readString(CONFIG);
        // The written file lists EntityPlayer and EntityButterfly; swapping Butterfly for Zombie
        // shows whether the next preinit reads the file.
        assertTrue(written.contains("EntityPlayer") && written.contains("EntityButterfly"));
        Files.writeString(CONFIG, written.replace("EntityButterfly", "EntityZombie"));

        // Emptied first so the list checked afterwards comes from the file alone.
        LuckyEgg.ignored = new ArrayList<>();
        Loader.fire(new FMLPreInitializationEvent(new File("config"), LuckyEgg.modid));
        rebuildLists();
        assertEquals(List.of("EntityPlayer", "EntityZombie"), LuckyEgg.ignored);
        assertFalse(LuckyEgg.HOSTILELIST.contains(EntityZombie.class));
        // Twenty hostile spawns, none of which may be a zombie.
        for (int i = 0; i < 20; i++) {
            assertNotEquals(EntityZombie.class, useEgg(CommonProxy.luckyHostileEgg, 2).get(0).getClass());
        }
        // Puts the default ignore list back and rebuilds so later tests see zombies again.
        LuckyEgg.ignored = List.of("EntityPlayer", "EntityButterfly");
        rebuildLists();
    }

    @Test
    void clientSetsEachEggsModelAndTwoTintColours() {
        for (GenericEgg egg : eggs()) {
            // Each egg maps model index 0 to its registry name with #inventory.
            assertEquals(Map.of(0, egg.getRegistryName() + "#inventory").toString(), ModelLoader.customModels.get(egg).toString());
            ItemStack stack = new ItemStack(egg);
            int tint0 = Minecraft.func_71410_x().itemColors.func_186728_a(stack, 0);
            int tint1 = Minecraft.func_71410_x().itemColors.func_186728_a(stack, 1);
            // Tint layers 0 and 1 must differ, and layer 2 must give 16777215.
            assertNotEquals(tint0, tint1);
            assertEquals(16777215, Minecraft.func_71410_x().itemColors.func_186728_a(stack, 2));
        }
    }
}
