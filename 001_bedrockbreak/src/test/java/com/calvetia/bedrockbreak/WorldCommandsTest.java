/*
 * Drives the heavenhell, windy, track, rewindtime and control commands from start to finish. Each
 * test types its command through Game.type and advances time with Game.tick on the server or with
 * the client's tick call. It also posts Forge events by hand, then asserts on worlds, motion, chat
 * messages and the static state held in EventHandler, ClientProxy and PacketTwin. All tests share
 * one game, started once, so each test types its command again at the end and logs out or moves
 * back the players it used; anything left behind would reach the next test.
 */
package com.calvetia.bedrockbreak;

import static com.calvetia.bedrockbreak.Game.client;
import static com.calvetia.bedrockbreak.Game.player;
import static com.calvetia.bedrockbreak.Game.type;
import static com.calvetia.bedrockbreak.Game.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** heavenhell, windy, track, rewindtime and control, typed by op players and played through the server's and the client's ticks. */
class WorldCommandsTest {

    @BeforeAll
    static void start() throws Exception {
        // Brings the game up once for the whole class, so every test below sees the same server,
        // world, player and client.
        Game.start();
    }

    static EntityPlayerMP logIn(String name, int opLevel, double x, double y, double z) {
        // Joins another player through the server's player list with the given op level, then
        // calls func_70634_a with the caller's coordinates; tests pass the player to func_72367_e
        // when they are done with it.
        EntityPlayerMP other = Main.server.func_184103_al().logIn(name, opLevel);
        other.func_70634_a(x, y, z);
        return other;
    }

    static Vec3d position(EntityPlayerMP p) {
        return p.func_174791_d();
    }

    static boolean at(Vec3d place, EntityPlayerMP p) {
        // Needs the positions to lie within 1e-9 of each other, so it checks an exact landing, not
        // nearness: half a block off fails.
        return place.func_72438_d(position(p)) < 1e-9;
    }

    @Test
    void heavenAndHellTakeTheDeadAndAClickAtTheirReturnSendsThemBack() {
        // Each dimension has its world, whose save folder holds what its archive unpacked.
        HeavenDimension heavenProvider = (HeavenDimension) DimensionManager.getWorld(BBDimensions.HEAVEN_DIMENSION_TYPE.func_186068_a()).field_73011_w;
        HellDimension hellProvider = (HellDimension) DimensionManager.getWorld(BBDimensions.HELL_DIMENSION_TYPE.func_186068_a()).field_73011_w;
        // For each save folder name, a region directory must exist under the overworld's save
        // directory, so both archives were unpacked when the game started.
        for (String folder : List.of(heavenProvider.getSaveFolder(), hellProvider.getSaveFolder())) {
            assertTrue(new File(new File(((WorldServer) world).func_72860_G().func_75765_b(), folder), "region").isDirectory());
        }

        // The reply shows Odds=100; the test has a single death and no retry, so it depends on
        // that value.
        assertEquals(List.of("§6Heaven and Hell§a Enabled §6Odds=100"), type(player, "heavenhell"));
        EntityPlayerMP guest = logIn("Guest", 0, 5.5, 64, 5.5);
        // 100 damage is meant to kill the guest at once, so that it respawns.
        guest.func_70097_a(DamageSource.field_76372_a, 100);
        // Two ticks give the respawn and the transfer time to happen; the guest object held before
        // is then stale, which is why it is looked up again by name.
        Game.tick(2);
        // The player respawned, and it is the new one that is taken, where no mob spawns.
        guest = Main.server.func_184103_al().func_152612_a("Guest");
        WorldProvider there = guest.field_70170_p.field_73011_w;
        boolean heaven = there instanceof HeavenDimension;
        assertTrue(heaven || there instanceof HellDimension);
        // The test does not fix which of the two dimensions is chosen, so the expected SPAWN is
        // taken from the provider the guest ended up in.
        assertEquals(heaven ? HeavenDimension.SPAWN : HellDimension.SPAWN, guest.func_180425_c());
        EntityZombie zombie = new EntityZombie(guest.field_70170_p);
        // CheckSpawn is posted directly, and the test sees the refusal through field_70128_L on
        // the zombie.
        MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.CheckSpawn(zombie));
        assertTrue(zombie.field_70128_L);

        // A death up there queues nothing, and only a click near the return point leads back.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(guest, DamageSource.field_76372_a));
        Game.tick(1);
        // After a tick the guest is still under the same provider, so a death there moved it
        // nowhere.
        assertSame(there, guest.field_70170_p.field_73011_w);
        BlockPos back = heaven ? HeavenDimension.RETURN : HellDimension.RETURN;
        // A click at RETURN plus (2, 2, 0) leaves the guest where it is; the next click, at RETURN
        // plus (2, 1, 1), is accepted.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(guest, EnumHand.MAIN_HAND, new BlockPos(back.func_177958_n() + 2, back.func_177956_o() + 2, back.func_177952_p())));
        assertSame(there, guest.field_70170_p.field_73011_w);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(guest, EnumHand.MAIN_HAND, new BlockPos(back.func_177958_n() + 2, back.func_177956_o() + 1, back.func_177952_p() + 1)));
        assertSame(world, guest.field_70170_p);
        // Back in the overworld, at the position world.func_175694_M() gives.
        assertEquals(world.func_175694_M(), guest.func_180425_c());

        // Typing heavenhell again and logging the guest out keep later tests in the overworld.
        type(player, "heavenhell");
        Main.server.func_184103_al().func_72367_e(guest);
    }

    @Test
    void windTurnsEveryHundredTicksPushesBothSidesAndSoundsOnTheClient() {
        // An item entity and a zombie on the server, plus a zombie on the client, so that the
        // server push and the client push are each measured.
        EntityItem item = new EntityItem(world, 3, 64, 3, new ItemStack(Items.field_151055_y));
        EntityZombie zombie = new EntityZombie(world);
        world.func_72838_d(item);
        world.func_72838_d(zombie);
        EntityZombie clientZombie = new EntityZombie(client.field_70170_p);
        client.field_70170_p.func_72838_d(clientZombie);

        type(player, "windy");
        // The turn comes with the hundredth tick event, counting both halves of each server tick.
        Game.tick(50);
        assertEquals(0, EventHandler.windVec.func_72433_c());
        Game.tick(1);
        Vec3d wind = EventHandler.windVec;
        // The new wind is close to unit length.
        assertTrue(wind.func_72433_c() > 0.99);
        double itemX = item.field_70159_w, zombieX = zombie.field_70159_w;
        Game.tick(1);
        // Over one more tick the item gains 2 * wind.x / 25 and the zombie gains wind.x / 25; with
        // wind.x = 1 that is 0.08 against 0.04.
        assertEquals(itemX + 2 * wind.field_72450_a / 25, item.field_70159_w, 1e-9);
        assertEquals(zombieX + wind.field_72450_a / 25, zombie.field_70159_w, 1e-9);
        // The server has already sent the same vector to the client, where PacketWind stores it in
        // c_windVec.
        assertEquals(0, EventHandler.c_windVec.func_72438_d(wind));

        // The sound count and the client's x motion are read before the client ticks, so only this
        // gust's effect is measured.
        int sounds = client.field_70170_p.playedSounds.size();
        double clientX = client.field_70159_w;
        Minecraft.func_71410_x().func_71407_l();
        Minecraft.func_71410_x().func_71407_l();
        // Each client tick pushes its mobs and the local player once.
        assertEquals(2 * wind.field_72450_a / 25, clientZombie.field_70159_w, 1e-6);
        assertEquals(clientX + 2 * wind.field_72450_a / 25, client.field_70159_w, 1e-6);
        // One gust, one wind sound (played at the player and in the world).
        assertEquals(sounds + 2, client.field_70170_p.playedSounds.size());

        type(player, "windy");
        Game.tick(1);
        // Turning windy off reaches the client within one tick and sets c_windVec to zero.
        assertEquals(0, EventHandler.c_windVec.func_72433_c());
        item.func_70106_y();
        zombie.func_70106_y();
        clientZombie.func_70106_y();
    }

    @Test
    void trackKeepsANamedCompassPointingAtTheTargetAndTellsOfItsTravels() {
        // A guest with op level 0 at 30.5, 64, 40.5, to be tracked.
        EntityPlayerMP guest = logIn("Guest", 0, 30.5, 64, 40.5);
        assertEquals(List.of("§6Track Player§a Enabled §6Targetting=Guest"), type(player, "track Guest"));
        Game.tick(1);
        // The compass is found by its item, not by its slot; get() fails the test if the mod gave
        // none.
        ItemStack compass = player.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == EventHandler.customcompass).findFirst().get();
        assertEquals("Tracking Guest", compass.func_82833_r());
        // After one tick the client's c_dirVec already equals the guest's position.
        assertEquals(0, EventHandler.c_dirVec.func_72438_d(position(guest)));

        // The client holds its copy: the needle settles on the target, a click tells the distance, a sneaking click the line.
        client.func_184611_a(EnumHand.MAIN_HAND, compass.func_77946_l());
        // to runs from the client's position, moved 0.1 along func_70040_Z(), to the guest; angle
        // turns its atan2 heading into a fraction of a turn relative to the client's yaw.
        Vec3d to = position(guest).func_178788_d(client.func_174791_d().func_178787_e(client.func_70040_Z().func_186678_a(0.1)));
        double angle = 0.5 - (client.field_70177_z / 360 - 0.25 - Math.atan2(to.field_72449_c, to.field_72450_a) / (Math.PI * 2));
        float needle = 0;
        // A mob's compass, drawn first each tick, leaves the needle's turn to the player's.
        EntityZombie holder = new EntityZombie(client.field_70170_p);
        // 300 client ticks give the needle time to settle; in each round the holder's call comes
        // first, so the value read is the one from the player's call.
        for (int i = 0; i < 300; i++) {
            Minecraft.func_71410_x().func_71407_l();
            EventHandler.customcompass.properties.get(new ResourceLocation("angle")).func_185085_a(client.func_184614_ca(), client.field_70170_p, holder);
            needle = EventHandler.customcompass.properties.get(new ResourceLocation("angle")).func_185085_a(client.func_184614_ca(), client.field_70170_p, client);
        }
        // The expected value is reduced into [0, 1) with floor before it is compared.
        assertEquals(angle - Math.floor(angle), needle, 1e-3);
        // The expected distance is rounded to whole blocks, as the message prints it.
        int blocks = (int) Math.round(client.func_174791_d().func_72438_d(position(guest)));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(client, EnumHand.MAIN_HAND));
        // A plain click adds two messages: the target's name and then its distance.
        assertEquals(List.of("Targeting Guest", "Target is " + blocks + " blocks away."), client.messages.subList(client.messages.size() - 2, client.messages.size()));
        // With func_70095_a(true), the next two clicks take the sneaking branch and turn line
        // drawing on and then off.
        client.func_70095_a(true);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(client, EnumHand.MAIN_HAND));
        assertEquals("Draw line enabled.", client.messages.get(client.messages.size() - 1));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(client, EnumHand.MAIN_HAND));
        assertEquals("Draw line disabled.", client.messages.get(client.messages.size() - 1));
        client.func_70095_a(false);
        // Empties the hand with ItemStack.field_190927_a, so later tests hold nothing.
        client.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);

        // In nearest mode too the trackers are told who went.
        type(player, "track any");
        // told marks where new messages start, so the check looks only at what the teleport
        // produced.
        int told = player.messages.size();
        // Sends the guest to the hell dimension with a lambda that calls func_70634_a(0, 13, 0) on
        // it.
        guest.changeDimension(BBDimensions.HELL_DIMENSION_TYPE.func_186068_a(), (w, e, yaw) -> e.func_70634_a(0, 13, 0));
        assertTrue(player.messages.subList(told, player.messages.size()).contains("Guest has teleported to dimension New World"));

        // Typing track bare and logging the guest out end this test.
        type(player, "track");
        Main.server.func_184103_al().func_72367_e(guest);
    }

    @Test
    void rewindKeyUndoesBreaksPlacesAndMovesStepByStepUntilReleased() throws InterruptedException {
        // The client handler, whose pressed flag is checked after the key is released.
        ClientEventHandler handler = Game.clientHandler();
        BlockPos pos = new BlockPos(7, 64, 7);
        BlockPos placed = new BlockPos(9, 64, 9);
        Vec3d start = position(player);
        // A field_150348_b block at pos for the player to break, and a second to be placed at
        // placed.
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        type(player, "rewindtime");
        // The tick after enabling comes before any change, so the break, the placement and the
        // move all follow it.
        Game.tick(1);
        player.func_70634_a(start.field_72450_a + 9, start.field_72448_b, start.field_72449_c);
        // func_180237_b(pos) must return true for the break to count.
        assertTrue(player.field_71134_c.func_180237_b(pos));
        Game.tick(1);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Blocks.field_150348_b));
        // Uses the held item's own call on the block below placed, facing UP, which puts the new
        // block at placed.
        player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b().func_180614_a(player, world, placed.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.field_150348_b, world.func_180495_p(placed).func_177230_c());
        // An effect taken since goes, and its modifier with it.
        double speed = player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
        // An anonymous Potion adds a modifier to the attribute whose value is saved in speed,
        // lasting 600 ticks; the rewind must remove both.
        player.func_70690_d(new PotionEffect(new Potion(false, 0) {}.func_111184_a(SharedMonsterAttributes.field_111263_d, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, 2), 600));

        // Sets pressed and a pressTime of 1 by hand, and posting FOVModifier is what makes the
        // handler act on the key.
        ClientProxy.rewind.pressed = true;
        ClientProxy.rewind.pressTime = 1;
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FOVModifier(70));
        assertEquals("Rewinding...", player.messages.get(player.messages.size() - 1));
        // Without a tick the restores handed to the server wait, and so does the rewind's end.
        Thread.sleep(300);
        assertEquals("Rewinding...", player.messages.get(player.messages.size() - 1));
        // The restores wait their turns on the rewind's own threads, then run on the server's ticks.
        for (int i = 0; i < 400 && !(world.func_180495_p(pos).func_177230_c() == Blocks.field_150348_b && world.func_175623_d(placed) && at(start, player) && player.messages.contains("Rewind complete.")); i++) {
            Thread.sleep(5);
            Game.tick(1);
        }
        assertSame(Blocks.field_150348_b, world.func_180495_p(pos).func_177230_c());
        assertTrue(world.func_175623_d(placed));
        assertTrue(at(start, player));
        // No active effects are left.
        assertTrue(player.func_193076_bZ().isEmpty());
        assertEquals(speed, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);

        ClientProxy.rewind.pressed = false;
        // Releasing the key and posting the event again sets REWINDSTOP for the player and clears
        // the handler's pressed flag.
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FOVModifier(70));
        assertTrue(EventHandler.REWINDSTOP.get(player));
        assertFalse(handler.pressed);
        type(player, "rewindtime");
        // Removes the block at pos, so it does not reach later tests.
        world.func_175698_g(pos);
    }

    @Test
    void controlMovesThePlayerToItsTargetAndKeepsTheTargetWithIt() {
        // The one controlled is kept at its controller's side, in survival, on each update.
        EntityPlayerMP ghost = logIn("Ghost", 4, 0.5, 64, 0.5);
        // Ghost has op level 4, and Puppet with level 0 stands at 20.5, 70, -3.5.
        EntityPlayerMP puppet = logIn("Puppet", 0, 20.5, 70, -3.5);
        // Ghost is put at Puppet's position at once, before any tick.
        assertEquals(List.of("§6Imitate another player§a Enabled §6Targetting=Puppet"), type(ghost, "control Puppet"));
        assertTrue(at(position(puppet), ghost));
        Game.tick(1);
        ghost.func_70634_a(25.5, 70, 0.5);
        // After Ghost moves and Puppet is switched to creative, one tick puts Puppet at Ghost's
        // position and makes func_184812_l_ false.
        puppet.func_71033_a(GameType.CREATIVE);
        Game.tick(1);
        assertTrue(at(position(ghost), puppet));
        assertFalse(puppet.func_184812_l_());

        // The controller takes on its target's name on every client.
        Vec3d start = position(player);
        EntityPlayerMP guest = logIn("Guest", 0, -8.5, 64, 2.5);
        type(player, "control Guest");
        assertTrue(at(position(guest), player));
        Game.tick(1);
        // One server tick and then one client tick carry the name into the client's PacketTwin
        // cache under the key "Player".
        Minecraft.func_71410_x().func_71407_l();
        assertEquals("Guest", PacketTwin.cached.get("Player"));

        type(player, "control");
        // Ending control takes the same two ticks to remove the entry.
        Game.tick(1);
        Minecraft.func_71410_x().func_71407_l();
        assertFalse(PacketTwin.cached.containsKey("Player"));
        // Moves the player back to where it started and logs out all three extra players.
        player.func_70634_a(start.field_72450_a, start.field_72448_b, start.field_72449_c);
        for (EntityPlayerMP other : List.of(ghost, puppet, guest)) {
            Main.server.func_184103_al().func_72367_e(other);
        }
    }
}
