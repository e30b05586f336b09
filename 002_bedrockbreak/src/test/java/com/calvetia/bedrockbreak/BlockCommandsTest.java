/*
 * Tests the block, walking and mob commands on a fresh game for each test. reset restarts through
 * Game.start, clears the overworld's block map and all non-player entities, moves the player to
 * 0.5, 64, 0.5, resets its state and ticks once. enable types a command, requires the reply to say
 * Enabled and records its literal, so disable can switch it off and drop its argument afterwards.
 * breakBlock, walk and tickUntil perform the breaking, stepping and waiting the commands react to.
 */
package com.calvetia.bedrockbreak;

import static com.calvetia.bedrockbreak.Game.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.calvetia.bedrockbreak.commands.GenericCommand;
import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.SilverfishBlock;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;

/** The block, walking and mob commands: each is enabled as the player types it, then the game breaks, places, walks, clicks and hits. */
class BlockCommandsTest {

    /**
     * A plain Block used as filler, which tests compare by identity.
     */
    static final Block STONE = new Block();
    static ServerPlayerEntity player;
    static ServerWorld world;
    /**
     * An instance field, so JUnit gives each test an empty list.
     */
    final List<String> enabled = new ArrayList<>();

    @BeforeEach
    void reset() throws Exception {
        player = Game.start();
        world = Main.server.func_71218_a(DimensionType.field_223227_a_);
        // Clearing blocks and non-player entities on every reset keeps counts such as
        // all(...).size() exact.
        world.blocks.clear();
        world.field_72996_f.removeIf(e -> !(e instanceof PlayerEntity));
        player.func_70107_b(0.5, 64, 0.5);
        player.field_70177_z = 0;
        player.field_70125_A = 0;
        player.func_70606_j(player.func_110138_aP());
        player.func_184220_m(null);
        // The reset state goes through one server tick before the test acts.
        Main.server.tick();
    }

    @AfterEach
    void disable() {
        for (String literal : enabled) {
            CommandHelper.setEnabled(literal, false);
            GenericCommand.ARGUMENTVALS.remove(literal);
        }
        // raining and field_75098_d are changed by single tests, so they are put back here.
        world.raining = false;
        player.field_71075_bZ.field_75098_d = false;
        player.func_70107_b(0.5, 64, 0.5);
        Main.server.tick();
    }

    void enable(String line) {
        // The typed line is the failure message, naming the command that did not enable.
        assertTrue(Game.run(line).contains("Enabled"), line);
        // "/arrowwalk 4" gives "arrowwalk": the slash is dropped and only the first word is kept.
        enabled.add(line.substring(1).split(" ")[0]);
    }

    /** Ticks until done, giving the mod's CustomDelayedTask the few milliseconds it sleeps between its checks of the tick count. */
    static void tickUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a tick and a 20 ms sleep, about 2 s in all; the final assertion
        // fails if the condition is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Main.server.tick();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The player breaks the block as the game does: the event, then the block goes; an infested block lets its silverfish out. */
    static void breakBlock(BlockPos pos) {
        Block block = world.func_180495_p(pos).func_177230_c();
        // post returns true when a handler cancels the event, and a cancelled break leaves the
        // block in place.
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player))) {
            world.func_217377_a(pos, false);
            if (block instanceof SilverfishBlock) {
                EntityType.SILVERFISH.func_220331_a(world, ItemStack.field_190927_a, null, pos, SpawnReason.NATURAL, true, true);
            }
        }
    }

    static void walk(int blocks) {
        for (int i = 0; i < blocks; i++) {
            // Each step adds exactly 1 to x and ticks once; walk(3) is three ticks and 3 blocks.
            player.func_70107_b(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v);
            Main.server.tick();
        }
    }

    static <T extends Entity> List<T> all(Class<T> type) {
        // Keeps only entries that pass func_70089_S, which a killed mob fails, and never players,
        // so the player never adds to a count.
        return world.field_72996_f.stream().filter(e -> type.isInstance(e) && e.func_70089_S() && !(e instanceof PlayerEntity)).map(type::cast).toList();
    }

    static CreeperEntity creeper(BlockPos pos) {
        // A NATURAL spawn at pos, with no player as its source.
        return EntityType.CREEPER.func_220331_a(world, ItemStack.field_190927_a, null, pos, SpawnReason.NATURAL, true, true);
    }

    static Block blockAt(int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    @Test
    void bedrockbreakTurnsASurvivalBreakIntoBedrockOnTheNextTick() {
        enable("/bedrockbreak");
        world.func_175656_a(new BlockPos(3, 64, 0), STONE.func_176223_P());
        world.func_175656_a(new BlockPos(4, 64, 0), STONE.func_176223_P());
        // The break at x=3 is made in survival; for the break at x=4, field_75098_d is set first.
        breakBlock(new BlockPos(3, 64, 0));
        player.field_71075_bZ.field_75098_d = true;
        breakBlock(new BlockPos(4, 64, 0));
        // Right after the break the block is air, and bedrock appears only after the next tick;
        // the x=4 break stays air.
        assertSame(Blocks.field_150350_a, blockAt(3, 64, 0));
        Main.server.tick();
        assertSame(Blocks.field_150357_h, blockAt(3, 64, 0));
        assertSame(Blocks.field_150350_a, blockAt(4, 64, 0));
    }

    @Test
    void spawnerbreakLeavesASpawnerOfALivingType() {
        // spawnerbreak runs with an argument of 100; the spawner's entity type must create a
        // LivingEntity.
        enable("/spawnerbreak 100");
        world.func_175656_a(new BlockPos(3, 64, 0), STONE.func_176223_P());
        breakBlock(new BlockPos(3, 64, 0));
        Main.server.tick();
        assertSame(Blocks.field_150474_ac, blockAt(3, 64, 0));
        EntityType<?> type = ((MobSpawnerTileEntity) world.func_175625_s(new BlockPos(3, 64, 0))).func_145881_a().entityType;
        assertInstanceOf(LivingEntity.class, type.func_200721_a(world));
    }

    @Test
    void stonespawnerSwapsTheSilverfishForARandomMob() throws Exception {
        enable("/stonespawner");
        BlockPos infested = new BlockPos(2, 64, 0);
        world.func_175656_a(infested, new SilverfishBlock().func_176223_P());
        breakBlock(infested);
        // Right after the break there are two living entities; after a delay one of them goes, and
        // the one left stands at infested.
        assertEquals(2, all(LivingEntity.class).size());
        tickUntil(() -> all(LivingEntity.class).size() == 1);
        assertEquals(infested, all(LivingEntity.class).get(0).func_180425_c());
    }

    @Test
    void breakspamBreaksAHundredBlocksAroundTheBreak() {
        enable("/breakspam");
        // A 25 by 9 by 25 box of stone around the break, so every nearby position holds a block to
        // break.
        for (int x = -12; x <= 12; x++) {
            for (int y = 60; y <= 68; y++) {
                for (int z = -12; z <= 12; z++) {
                    world.func_175656_a(new BlockPos(x, y, z), STONE.func_176223_P());
                }
            }
        }
        breakBlock(new BlockPos(0, 64, 0));
        List<BlockPos> gone = world.blocks.keySet().stream().filter(world::func_175623_d).toList();
        // The count includes the hand break, up to 101; the lower bound of 91 allows fewer
        // distinct positions. Every break must stay within 10 of the origin in x and z and within
        // 3 of y 64.
        assertTrue(gone.size() > 90 && gone.size() <= 101, gone.size() + " broken");
        for (BlockPos p : gone) {
            assertTrue(Math.abs(p.func_177958_n()) <= 10 && Math.abs(p.func_177952_p()) <= 10 && Math.abs(p.func_177956_o() - 64) <= 3, p.toString());
        }
    }

    @Test
    void placespamScattersTheInventorysBlocksOnTheSurface() {
        enable("/placespam");
        // A 31 by 31 floor at y 63.
        for (int x = -15; x <= 15; x++) {
            for (int z = -15; z <= 15; z++) {
                world.func_175656_a(new BlockPos(x, 63, z), STONE.func_176223_P());
            }
        }
        Block sand = new Block();
        // Three items of a new block in slot 5; after one placement event the slot is empty and
        // exactly three of the blocks stand at y 64.
        player.field_71071_by.field_70462_a.set(5, new ItemStack(new BlockItem(sand, new Item.Properties()), 3));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(world, new BlockPos(0, 64, 0), STONE.func_176223_P(), player));
        assertTrue(player.field_71071_by.field_70462_a.get(5).func_190926_b());
        List<BlockPos> placed = world.blocks.keySet().stream().filter(p -> world.func_180495_p(p).func_177230_c() == sand).toList();
        assertEquals(3, placed.size());
        placed.forEach(p -> assertEquals(64, p.func_177956_o()));
    }

    @Test
    void firelookSetsFireBeforeTheLookedAtBlock() {
        enable("/firelook");
        // With the player at 0.5, 64, 0.5, the block at 0, 65, 5 is the one looked at, and fire
        // must appear one step back at 0, 65, 4.
        world.func_175656_a(new BlockPos(0, 65, 5), STONE.func_176223_P());
        Main.server.tick();
        assertSame(Blocks.field_150480_ab, blockAt(0, 65, 4));
    }

    @Test
    void raindeleteTakesSurfaceBlocksWhileItRains() {
        enable("/raindelete");
        // A 48 by 48 floor at y 60.
        for (int x = -24; x < 24; x++) {
            for (int z = -24; z < 24; z++) {
                world.func_175656_a(new BlockPos(x, 60, z), STONE.func_176223_P());
            }
        }
        tick(10);
        // Ten dry ticks leave no air among the stored blocks.
        assertEquals(0, world.blocks.values().stream().filter(s -> s.func_196958_f()).count());
        world.raining = true;
        tick(30);
        // Within 30 rainy ticks at least one block becomes air.
        assertTrue(world.blocks.values().stream().anyMatch(s -> s.func_196958_f()));
    }

    @Test
    void tntwalkAnvilwalkAndMobwalkDropOnTheWalkingPlayer() {
        enable("/tntwalk");
        enable("/anvilwalk");
        enable("/mobwalk");
        world.func_175656_a(new BlockPos(0, 63, 0), STONE.func_176223_P());
        world.func_175656_a(new BlockPos(1, 63, 0), STONE.func_176223_P());
        // Up to 2000 ticks, moving x between 1.5 and 0.5 over the two stone blocks, until a TNT
        // appears; the anvil and the mob are then expected as well.
        for (int i = 0; i < 2000 && all(TNTEntity.class).isEmpty(); i++) {
            player.func_70107_b(i % 2 == 0 ? 1.5 : 0.5, 64, 0.5);
            Main.server.tick();
        }
        assertEquals(player.func_180425_c(), all(TNTEntity.class).get(0).func_180425_c());
        // The dropped block lands in the player's x column at y 69, z 4.
        assertSame(Blocks.field_150467_bQ, blockAt(player.func_180425_c().func_177958_n(), 69, 4));
        assertEquals(1, all(LivingEntity.class).size());
    }

    @Test
    void breakwalkClearsTheBlockWalkedOverFortyTicksLater() throws Exception {
        enable("/breakwalk");
        world.func_175656_a(new BlockPos(1, 63, 0), STONE.func_176223_P());
        walk(1);
        tick(39);
        // After one step and 39 more ticks the block is still there; it goes on or after the
        // fortieth tick, so tickUntil waits for it.
        assertSame(STONE, blockAt(1, 63, 0));
        tickUntil(() -> blockAt(1, 63, 0) == Blocks.field_150350_a);
    }

    @Test
    void arrowwalkDropsArrowsEveryDistanceWalked() {
        enable("/arrowwalk 4");
        Main.server.tick();
        // With 4 as the argument, the first tick drops 15 arrows; three blocks add none, and the
        // fourth block adds 15 more.
        assertEquals(15, all(ArrowEntity.class).size());
        walk(3);
        assertEquals(15, all(ArrowEntity.class).size());
        walk(1);
        assertEquals(30, all(ArrowEntity.class).size());
    }

    @Test
    void sandwalkDropsSandEveryDistanceWalked() {
        enable("/sandwalk 3");
        Main.server.tick();
        walk(2);
        // With 3 as the argument, there are 5 falling blocks after two steps and 10 after the
        // third; the tenth is sand.
        assertEquals(5, all(FallingBlockEntity.class).size());
        walk(1);
        assertEquals(10, all(FallingBlockEntity.class).size());
        assertSame(Blocks.field_150354_m, all(FallingBlockEntity.class).get(9).state.func_177230_c());
    }

    @Test
    void walkspeedRaisesSpeedWithTheDistanceWalked() {
        enable("/walkspeed 50");
        walk(20);
        // After 20 blocks with 50 as the argument: 0.7 × (1 + 20 / 1000 × 0.5) = 0.7 × 1.01 =
        // 0.707.
        assertEquals(0.7 * (1 + 20 / 1000.0 * 0.5), player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
        Game.run("/walkspeed");
        Main.server.tick();
        // With walkspeed off, one tick restores 0.7.
        assertEquals(0.7, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
    }

    @Test
    void punchspawnSpawnsAMobWhereThePlayerPunches() {
        enable("/punchspawn");
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, new BlockPos(0, 64, 3), Direction.UP));
        // The punch at 0, 64, 3 gives exactly one mob, standing at that position.
        assertEquals(new BlockPos(0, 64, 3), all(LivingEntity.class).get(0).func_180425_c());
        assertEquals(1, all(LivingEntity.class).size());
    }

    @Test
    void scalingmobsGrowWithTheDistanceFromSpawnAndHeal() {
        enable("/scalingmobs");
        // A creeper at 160, 64, 160, far from spawn.
        CreeperEntity creeper = creeper(new BlockPos(160, 64, 160));
        // A natural spawn posts two spawn events (check, then special) before the mob ticks: it is scaled once.
        for (int i = 0; i < 2; i++) {
            MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent(creeper, world, creeper.field_70165_t, creeper.field_70163_u, creeper.field_70161_v));
        }
        // At that distance, max health and health are both 40 and the field_111264_e attribute is
        // 4; one tick later, health rises from 10 to 11.
        assertEquals(40, creeper.func_110138_aP());
        assertEquals(40, creeper.func_110143_aJ());
        assertEquals(4, creeper.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        creeper.func_70606_j(10);
        Main.server.tick();
        assertEquals(11, creeper.func_110143_aJ());
    }

    @Test
    void dupemobRideanythingMobswapAndMob1hit() {
        enable("/dupemob");
        // A creeper killed by the player with 100 damage leaves two creepers at its block.
        creeper(new BlockPos(2, 64, 2)).func_70097_a(new DamageSource("player", player), 100);
        assertEquals(2, all(CreeperEntity.class).size());
        all(CreeperEntity.class).forEach(c -> assertEquals(new BlockPos(2, 64, 2), c.func_180425_c()));
        world.field_72996_f.removeIf(e -> !(e instanceof PlayerEntity));
        Game.run("/dupemob");

        enable("/rideanything");
        CreeperEntity ridden = creeper(new BlockPos(3, 64, 3));
        // Interacting with the creeper makes it the player's func_184187_bx().
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, ridden));
        assertSame(ridden, player.func_184187_bx());

        enable("/mobswap");
        // 5 damage from the player kills the ridden creeper, and the single replacement has three
        // quarters of its max health.
        ridden.func_70097_a(new DamageSource("player", player), 5);
        assertFalse(ridden.func_70089_S());
        LivingEntity swapped = all(LivingEntity.class).get(0);
        assertEquals(1, all(LivingEntity.class).size());
        assertEquals(swapped.func_110138_aP() * 0.75, swapped.func_110143_aJ(), 1e-6);
        Game.run("/mobswap");

        enable("/mob1hit");
        CreeperEntity attacker = creeper(new BlockPos(5, 64, 5));
        CreeperEntity hit = creeper(new BlockPos(6, 64, 5));
        hit.func_70097_a(new DamageSource("mob", attacker), 1);
        // A mob's 1 damage takes another mob to 0, while the player's 1 damage leaves the attacker
        // at 19.
        assertEquals(0, hit.func_110143_aJ());
        attacker.func_70097_a(new DamageSource("player", player), 1);
        assertEquals(19, attacker.func_110143_aJ());
    }

    @Test
    void mobpowerStrengthensHitMobsAndTheirExplosions() {
        enable("/mobpower");
        CreeperEntity creeper = creeper(new BlockPos(0, 64, 0));
        creeper.func_70097_a(new DamageSource("player", player), 1);
        creeper.func_70097_a(new DamageSource("player", player), 1);
        CreeperEntity victim = creeper(new BlockPos(4, 64, 0));
        victim.func_70097_a(new DamageSource("mob", creeper), 2);
        // After two player hits, this creeper's 2 damage becomes 6, so the victim drops from 20 to
        // 14.
        assertEquals(20 - 2 * 3, victim.func_110143_aJ());

        world.func_175656_a(new BlockPos(3, 64, 1), STONE.func_176223_P());
        world.func_175656_a(new BlockPos(3, 64, 2), STONE.func_176223_P());
        Explosion explosion = new Explosion(world, creeper, creeper.field_70165_t, creeper.field_70163_u, creeper.field_70161_v, 3, false, Explosion.Mode.DESTROY);
        // An explosion of power 3 at the creeper: Start is cancelled, yet the stone at 3, 64, 1 is
        // already air, while 3, 64, 2 stays.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(world, explosion)));
        assertSame(Blocks.field_150350_a, blockAt(3, 64, 1));
        assertSame(STONE, blockAt(3, 64, 2));
    }
}
