/*
 * Checks the block, walking and mob commands by switching them on as the op player and then
 * driving the game directly: placing blocks, moving the player, posting Forge events and advancing
 * server ticks through Game. Helpers find entities by class in the world's field_72996_f list and
 * pick out living entities added since a snapshot, which is how effects that spawn things are
 * counted. After every test all commands are switched off and rain is stopped. Most tests work
 * around their own coordinates, such as 100, 300, 500 or 1100, so blocks and entities left by one
 * don't land in another's checks.
 */
package com.calvetia.bedrockbreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.calvetia.bedrockbreak.Game.player;
import static com.calvetia.bedrockbreak.Game.tick;
import static com.calvetia.bedrockbreak.Game.type;
import static com.calvetia.bedrockbreak.Game.world;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.calvetia.bedrockbreak.commands.CommandHelper;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The block, walking and mob commands, typed by the op player; the game is played through the stand-in's events and ticks. */
class BlockCommandsTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @AfterEach
    void disableAll() {
        // getCommands covers every command name, so commands a test left on are also off before
        // the next test.
        CommandHelper.getCommands().forEach(c -> CommandHelper.setEnabled(c, false));
        // Rain is reset through the field because raindelete turns it on the same way.
        world.raining = false;
    }

    /** Puts the player there and ticks, so its next update measures its walk from there. */
    static void moveTo(double x, double z) {
        player.func_70107_b(x, 64, z);
        // One tick after each move is what lets the walk effects see each step as distance walked.
        tick(1);
    }

    static <T extends Entity> List<T> all(Class<T> cls) {
        // Filters the server world's field_72996_f by class into a new list, so entities removed
        // later don't change a list already taken.
        return world.field_72996_f.stream().filter(cls::isInstance).map(cls::cast).collect(Collectors.toList());
    }

    static List<EntityLivingBase> newMobs(List<Entity> before) {
        // Drops anything in the before snapshot and every player, leaving only living entities
        // added since; the order follows field_72996_f, which later checks depend on through
        // get(0) and get(1).
        return all(EntityLivingBase.class).stream().filter(e -> !before.contains(e) && !(e instanceof EntityPlayer)).collect(Collectors.toList());
    }

    static <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        world.func_72838_d(entity);
        // Returning the entity lets a caller chain a call on it, as scalingmobs does when it sets
        // the zombie's health.
        return entity;
    }

    @Test
    void bedrockbreakTurnsASurvivalBreakIntoBedrockOnTheNextTick() {
        BlockPos pos = new BlockPos(100, 70, 100);
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        player.field_71134_c.func_180237_b(pos);
        tick(1);
        // With bedrockbreak off, the break leaves field_150350_a after a tick; this is the
        // baseline the second half is measured against.
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());

        // Turned on with no argument; the assertions below expect the first break to convert.
        type(player, "bedrockbreak");
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        player.field_71134_c.func_180237_b(pos);
        // Right after the break the block is still field_150350_a; the replacement only appears on
        // the tick that follows.
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
        tick(1);
        assertSame(Blocks.field_150357_h, world.func_180495_p(pos).func_177230_c());
        // The player's client is told of the bedrock too.
        assertSame(Blocks.field_150357_h, Game.client.field_70170_p.func_180495_p(pos).func_177230_c());
    }

    @Test
    void spawnerbreakTurnsABreakIntoASpawnerOfALivingMob() {
        BlockPos pos = new BlockPos(102, 70, 100);
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        // spawnerbreak is given 100 as its argument, and the single break below is expected to
        // convert.
        type(player, "spawnerbreak 100");
        player.field_71134_c.func_180237_b(pos);
        tick(1);
        assertSame(Blocks.field_150474_ac, world.func_180495_p(pos).func_177230_c());
        assertSame(Blocks.field_150474_ac, Game.client.field_70170_p.func_180495_p(pos).func_177230_c());
        // The spawner's entity id must name a registered entity whose class extends
        // EntityLivingBase; the id doubles as the failure message.
        String id = ((TileEntityMobSpawner) world.func_175625_s(pos)).func_145881_a().entityId.toString();
        assertTrue(ForgeRegistries.ENTITIES.getValues().stream()
            .anyMatch(e -> e.getRegistryName().toString().equals(id) && EntityLivingBase.class.isAssignableFrom(e.getEntityClass())), id);
    }

    @Test
    void tntAnvilAndMobWalkFireTogetherOnTheSharedRoll() {
        // Two blocks at y 63, x 200 and 201, give the player ground for the whole back-and-forth
        // walk.
        for (int x = 200; x < 202; x++) {
            world.func_175656_a(new BlockPos(x, 63, 200), Blocks.field_150348_b.func_176223_P());
        }
        // Yaw 0 fixes the facing the anvil's position depends on.
        player.field_70177_z = 0;
        moveTo(200.3, 200.5);
        List<Entity> before = new ArrayList<>(world.field_72996_f);
        type(player, "tntwalk");
        type(player, "anvilwalk");
        type(player, "mobwalk");
        // The player walks one block back and forth until a lit TNT appears or 3000 steps pass; on
        // the step the TNT appears, the anvil and a mob must have come too.
        for (int i = 0; i < 3000 && all(EntityTNTPrimed.class).isEmpty(); i++) {
            moveTo(i % 2 == 0 ? 201.3 : 200.3, 200.5);
        }
        BlockPos feet = player.func_180425_c();
        // Exactly one lit TNT, standing at the player's block position.
        assertEquals(List.of(feet), all(EntityTNTPrimed.class).stream().map(Entity::func_180425_c).collect(Collectors.toList()));
        // The player looks along +z, so the anvil is 4 blocks ahead and 6 over the block under the feet.
        assertSame(Blocks.field_150467_bQ, world.func_180495_p(new BlockPos(feet.func_177958_n(), feet.func_177956_o() + 5, feet.func_177952_p() + 4)).func_177230_c());
        List<EntityLivingBase> mobs = newMobs(before);
        // Exactly one new mob, within 4 blocks of the feet on x and on z.
        assertEquals(1, mobs.size());
        assertTrue(Math.abs(mobs.get(0).field_70165_t - feet.func_177958_n()) <= 4 && Math.abs(mobs.get(0).field_70161_v - feet.func_177952_p()) <= 4);
        // Removed so the newMobs check after the walk starts from none.
        mobs.get(0).func_70106_y();
        // No walk effect while the lit TNT stands in the player's block.
        for (int i = 0; i < 440; i++) {
            // Steps of 0.4 block stay in the same block x, so the player stays with the TNT for
            // all 440 steps.
            moveTo(feet.func_177958_n() + (i % 2 == 0 ? 0.7 : 0.3), 200.5);
        }
        // A second TNT or a new mob here would mean a step had fired the effects.
        assertEquals(1, all(EntityTNTPrimed.class).size());
        assertEquals(List.of(), newMobs(before));
        // Removed so later tests don't find a TNT in all(EntityTNTPrimed.class).
        all(EntityTNTPrimed.class).forEach(Entity::func_70106_y);
    }

    @Test
    void breakwalkClearsTheBlockUnderAWalkerFortyTicksLater() throws Exception {
        BlockPos under = new BlockPos(300, 63, 300);
        world.func_175656_a(under, Blocks.field_150348_b.func_176223_P());
        // The player starts over the placed block at 300, 63, 300.
        moveTo(300.2, 300.5);
        type(player, "breakwalk");
        // A 0.4 block step inside the same block counts as walking over it.
        moveTo(300.6, 300.5);
        // The tick count when the walk happened; the wait below gives up 200 ticks after it.
        int walked = Main.server.func_71259_af();
        // The task checks the tick count on a thread that waits 50 ms between checks.
        while (world.func_180495_p(under).func_177230_c() == Blocks.field_150348_b && Main.server.func_71259_af() < walked + 200) {
            // The short sleep lets wall time pass as well as ticks, so the polling task can see
            // the tick count move.
            Thread.sleep(5);
            tick(1);
        }
        assertSame(Blocks.field_150350_a, world.func_180495_p(under).func_177230_c());
        // More than 40 ticks must have passed, so an immediate removal would fail.
        assertTrue(Main.server.func_71259_af() - walked > 40);
    }

    @Test
    void arrowwalkAndSandwalkDropTheirLoadEveryDistanceWalkedForTenSeconds() throws Exception {
        moveTo(400.5, 400.5);
        type(player, "arrowwalk");
        // One tick after arrowwalk is turned on drops the first load of 15 arrows.
        tick(1);
        List<EntityTippedArrow> arrows = all(EntityTippedArrow.class);
        assertEquals(15, arrows.size());
        for (EntityTippedArrow arrow : arrows) {
            // Each arrow is within 6 blocks of the player on x and z and at y 69, five above the
            // feet at 64.
            assertTrue(Math.abs(arrow.field_70165_t - 400.5) <= 6 && Math.abs(arrow.field_70161_v - 400.5) <= 6 && arrow.field_70163_u == 69);
        }
        // Nine one-block steps, to 409.5, add no arrows.
        for (int i = 1; i <= 9; i++) {
            moveTo(400.5 + i, 400.5);
        }
        assertEquals(15, all(EntityTippedArrow.class).size());
        moveTo(410.5, 400.5);
        // The tenth block, reaching 410.5, drops 15 more, so here a load falls every 10 blocks
        // walked.
        assertEquals(30, all(EntityTippedArrow.class).size());

        // Sand Fall is typed as sandwalk, the name its handler reads; its own walk drops sand each time.
        type(player, "arrowwalk");
        // arrowwalk is turned off just before this, so only sand is added from here on, while the
        // arrows already dropped stay.
        assertEquals(List.of("§6Sand Fall§a Enabled §6Distance=5"), type(player, "sandwalk"));
        // Walks at most 14 blocks and stops as soon as 10 falling blocks exist.
        for (int i = 1; i <= 14 && all(EntityFallingBlock.class).size() < 10; i++) {
            moveTo(410.5 + i, 400.5);
        }
        List<EntityFallingBlock> sand = all(EntityFallingBlock.class);
        assertEquals(10, sand.size());
        for (EntityFallingBlock block : sand) {
            assertSame(Blocks.field_150354_m, block.fallTile.func_177230_c());
            // Each falling block starts at y 69, between x 404.5 and 6 past the player's x.
            assertTrue(block.field_70165_t >= 404.5 && block.field_70165_t <= player.field_70165_t + 6 && block.field_70163_u == 69);
        }

        type(player, "sandwalk");
        // Ten seconds of wall time, then up to 40 more ticks 50 ms apart, after which no arrow or
        // falling block may remain.
        Thread.sleep(10_000);
        for (int i = 0; i < 40 && !(all(EntityTippedArrow.class).isEmpty() && all(EntityFallingBlock.class).isEmpty()); i++) {
            Thread.sleep(50);
            tick(1);
        }
        assertTrue(all(EntityTippedArrow.class).isEmpty());
        assertTrue(all(EntityFallingBlock.class).isEmpty());
    }

    @Test
    void walkspeedRaisesSpeedWithTheDistanceWalked() {
        moveTo(500.5, 500.5);
        // The movement speed attribute's value before the command, the base the result is scaled
        // from.
        double base = player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
        type(player, "walkspeed");
        for (int i = 1; i <= 4; i++) {
            // Four steps of 100 blocks each, 400 blocks in all.
            moveTo(500.5 + 100 * i, 500.5);
        }
        // 400 blocks at Factor=25: + 400 / 1000 * 0.25 of the base.
        assertEquals(base * 1.1, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
        type(player, "walkspeed");
        tick(1);
        // Turning it off and ticking once brings the attribute back to the base value.
        assertEquals(base, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
    }

    @Test
    void firelookSetsFireOnTheFaceLookedAt() {
        BlockPos wall = new BlockPos(600, 65, 650);
        world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        player.field_70177_z = 0;
        // Yaw and pitch 0 aim the player straight along +z at the block at z 650, standing at
        // 600.5, 600.5.
        player.field_70125_A = 0;
        moveTo(600.5, 600.5);
        type(player, "firelook");
        tick(1);
        // Fire lands at z 649, the space in front of the face turned toward the player, not inside
        // the block.
        assertSame(Blocks.field_150480_ab, world.func_180495_p(new BlockPos(600, 65, 649)).func_177230_c());
    }

    @Test
    void raindeleteRemovesWhatStandsOnTopOfColumnsWhileItRains() {
        for (int x = 676; x < 724; x++) {
            for (int z = 676; z < 724; z++) {
                // A 48 by 48 area around the player, x and z from 676 to 723, gets a block at y 60
                // with fire on top at y 61.
                world.func_175656_a(new BlockPos(x, 60, z), Blocks.field_150348_b.func_176223_P());
                world.func_175656_a(new BlockPos(x, 61, z), Blocks.field_150480_ab.func_176223_P());
            }
        }
        moveTo(700.5, 700.5);
        type(player, "raindelete");
        world.raining = true;
        // Sixty ticks of rain give the command time to act.
        tick(60);
        int fires = 0;
        for (int x = 676; x < 724; x++) {
            for (int z = 676; z < 724; z++) {
                // The column's own block at y 60 must survive everywhere.
                assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(x, 60, z)).func_177230_c());
                fires += world.func_180495_p(new BlockPos(x, 61, z)).func_177230_c() == Blocks.field_150480_ab ? 1 : 0;
            }
        }
        // The fires still in place must number fewer than 48 * 48 = 2304, that is, at least one
        // was removed.
        assertTrue(fires < 48 * 48, "nothing removed");
    }

    @Test
    void punchspawnSpawnsAMobWhereClickedAtMostOncePer120Ms() throws Exception {
        moveTo(800.5, 800.5);
        type(player, "punchspawn");
        List<Entity> before = new ArrayList<>(world.field_72996_f);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, new BlockPos(803, 63, 800)));
        // The block click and the empty click come back to back, and only the first one spawns.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
        List<EntityLivingBase> mobs = newMobs(before);
        assertEquals(1, mobs.size());
        // The mob stands at the clicked block, 803, 63, 800.
        assertEquals(new BlockPos(803, 63, 800), mobs.get(0).func_180425_c());
        // 130 ms passes the 120 ms limit, so the next empty click spawns again.
        Thread.sleep(130);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
        mobs = newMobs(before);
        assertEquals(2, mobs.size());
        // An empty click spawns at the player's own block position.
        assertEquals(player.func_180425_c(), mobs.get(1).func_180425_c());
        mobs.forEach(Entity::func_70106_y);
    }

    @Test
    void scalingmobsStrengthensFarSpawnsAndHealsMobs() {
        type(player, "scalingmobs");
        // 160 blocks out on both axes: sqrt(51200 / 2) / 16 = 10 chunks, so twice the health and damage.
        EntityZombie zombie = new EntityZombie(world);
        zombie.func_70107_b(160, 64, 160);
        // post returning false means the spawn is not cancelled; the zombie is changed during the
        // event.
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(zombie)));
        assertEquals(40, zombie.func_110138_aP());
        assertEquals(40, zombie.func_110143_aJ());
        assertEquals(4, zombie.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        // Health is set to 30 after spawning; one tick later it is 31, one point healed in one
        // tick.
        spawn(zombie, 160, 64, 160).func_70606_j(30);
        tick(1);
        assertEquals(31, zombie.func_110143_aJ());
        zombie.func_70106_y();
    }

    @Test
    void zombiechickenReplacesAHostileSpawnWithAnArmedBabyZombieOnAChicken() {
        type(player, "zombiechicken");
        List<Entity> before = new ArrayList<>(world.field_72996_f);
        EntitySpider spider = new EntitySpider(world);
        spider.func_70107_b(900, 64, 900);
        // post returning true means the spider's spawn was cancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(spider)));
        List<EntityLivingBase> mobs = newMobs(before);
        assertEquals(2, mobs.size());
        // Two new mobs: the zombie first and the chicken it rides second, in field_72996_f order.
        EntityZombie zombie = (EntityZombie) mobs.get(0);
        assertTrue(zombie.func_70631_g_());
        assertInstanceOf(EntityChicken.class, zombie.func_184187_bx());
        assertSame(mobs.get(1), zombie.func_184187_bx());
        // All six slots, feet to offhand, are compared in one list, so a failure shows every item
        // at once.
        assertEquals(List.of(Items.field_151175_af, Items.field_151173_ae, Items.field_151163_ad, Items.field_151161_ac, Items.field_151048_u, Items.field_185159_cQ),
            List.of(EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD, EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND)
                .stream().map(s -> zombie.func_184582_a(s).func_77973_b()).collect(Collectors.toList()));
        mobs.forEach(Entity::func_70106_y);
    }

    @Test
    void dupemobBringsAPlayersKillBackAsTwo() {
        type(player, "dupemob");
        EntityZombie zombie = spawn(new EntityZombie(world), 950, 64, 950);
        // The snapshot is taken after the zombie joins, so the zombie itself isn't counted as new.
        List<Entity> before = new ArrayList<>(world.field_72996_f);
        // 100 damage from the player kills it, and two zombies appear where it stood.
        zombie.func_70097_a(DamageSource.func_76365_a(player), 100);
        List<EntityLivingBase> mobs = newMobs(before);
        assertEquals(2, mobs.size());
        for (EntityLivingBase mob : mobs) {
            assertInstanceOf(EntityZombie.class, mob);
            assertEquals(zombie.func_180425_c(), mob.func_180425_c());
        }
        mobs.forEach(Entity::func_70106_y);
    }

    @Test
    void rideanythingMountsTheClickedMob() {
        type(player, "rideanything");
        EntityChicken chicken = spawn(new EntityChicken(world), 1000, 64, 1000);
        // A main-hand interaction with the chicken is enough to mount it.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, chicken));
        assertSame(chicken, player.func_184187_bx());
        player.func_184210_p();
        chicken.func_70106_y();
    }

    @Test
    void mobswapSwapsAMobHitButNotKilledByAPlayer() {
        type(player, "mobswap");
        EntityZombie zombie = spawn(new EntityZombie(world), 1050, 64, 1050);
        EntityZombie doomed = spawn(new EntityZombie(world), 1060, 64, 1050);
        List<Entity> before = new ArrayList<>(world.field_72996_f);
        // A killing hit from the player spawns nothing.
        doomed.func_70097_a(DamageSource.func_76365_a(player), 100);
        assertTrue(newMobs(before).isEmpty());
        // A hit of 1 that would leave the zombie alive still marks it dead and puts one new mob at
        // its position.
        zombie.func_70097_a(DamageSource.func_76365_a(player), 1);
        assertTrue(zombie.field_70128_L);
        List<EntityLivingBase> mobs = newMobs(before);
        assertEquals(1, mobs.size());
        assertEquals(zombie.func_180425_c(), mobs.get(0).func_180425_c());
        mobs.get(0).func_70106_y();
    }

    @Test
    void mob1hitMakesAMobsHitOfATenthOrMoreKill() {
        type(player, "mob1hit");
        EntityZombie zombie = spawn(new EntityZombie(world), 1100, 64, 1100);
        EntityChicken chicken = spawn(new EntityChicken(world), 1101, 64, 1100);
        // 0.05 from a mob is under a tenth, so it only takes 0.05 off: 20 - 0.05 = 19.95.
        chicken.func_70097_a(new DamageSource("mob", zombie), 0.05F);
        assertEquals(19.95F, chicken.func_110143_aJ(), 1e-5);
        // 0.1 reaches a tenth, and the chicken's health drops straight to 0.
        chicken.func_70097_a(new DamageSource("mob", zombie), 0.1F);
        assertEquals(0, chicken.func_110143_aJ());
        zombie.func_70106_y();
    }
}
