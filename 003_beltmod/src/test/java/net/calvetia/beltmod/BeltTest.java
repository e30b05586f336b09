/*
 * Exercises the belt worn in a bauble slot: the per-tick countdown of its NBT counters, the three
 * key actions and their cooldowns, a packet sent from another thread, and the client's key and
 * model setup. All tests share one started server, the static player and the live entity list of
 * its world. wear() resets the belt and clears messages, and press() sends a key and ticks so the
 * server handles its packet. Because a death replaces the player object, tests that kill it fetch
 * the respawned player and store it back in the static field.
 */
package net.calvetia.beltmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import baubles.Baubles;
import baubles.api.BaublesApi;
import net.calvetia.luckythanos.client.model.obj.Face;
import net.calvetia.luckythanos.client.model.obj.GroupObject;
import net.calvetia.luckythanos.client.model.obj.Vertex;
import net.calvetia.recipescramble.BossBarTimer;
import net.calvetia.recipescramble.EventHandler;
import net.calvetia.recipescramble.RecipeScramble;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraftforge.client.model.ModelLoader;

/** Starts the game as the start does, puts the belt on the op player and presses its keys (J 36, K 37, H 35). */
class BeltTest {

    /**
     * Reassigned after each death, since the respawned player is a new object.
     */
    static EntityPlayerMP player;
    /**
     * Read before and after a key to count what it spawned; new entities are appended at the end.
     */
    static List<Entity> entities;

    @BeforeAll
    static void start() throws Exception {
        // Baubles and RecipeScramble are started with the mod because the belt sits in a bauble
        // slot and its first key adds timers to RecipeScramble's EventHandler list.
        player = Main.start(Baubles.class, RecipeScramble.class, BeltMod.class);
        entities = player.field_70170_p.field_72996_f;
    }

    /** A new belt on the player, worn for one tick; the player's messages cleared. */
    static NBTTagCompound wear() {
        List<ItemStack> slots = BaublesApi.getBaublesHandler(player).stacks;
        // Clearing before adding puts the new belt at index 0, which is where its tag is read
        // from.
        slots.clear();
        slots.add(new ItemStack(CommonProxy.itemBelt));
        // The tick comes before the tag is read, so the tag already holds the counters the worn
        // belt sets, such as cooldown at -1.
        Main.server.func_71217_p();
        // Cleared after the tick so messages from that tick don't count in the test's checks.
        player.messages.clear();
        return slots.get(0).func_77978_p();
    }

    /** A key pressed; the server acts on its packet on the next tick. */
    static void press(int key) {
        KeyBinding.press(key);
        Main.server.func_71217_p();
    }

    @Test
    void wornBeltCountsDownAndTellsWhenEachCounterIsDone() {
        NBTTagCompound tag = wear();
        assertEquals(-1, tag.func_74762_e("cooldown"));
        // With defaultTick 2, cooldown 1 and cooldown2 2, cooldown is done after one tick and the
        // other two after the next ticks; the list also fixes their order, the default message
        // before cooldown2's.
        tag.func_74768_a("defaultTick", 2);
        tag.func_74768_a("cooldown", 1);
        tag.func_74768_a("cooldown2", 2);
        Main.server.func_71217_p();
        assertEquals(List.of("Belt Action 1 cooled down!"), player.messages);
        Main.server.func_71217_p();
        Main.server.func_71217_p();
        assertEquals(List.of("Belt Action 1 cooled down!", "Default recipe effect has worn off.", "Belt Action 2 cooled down!"), player.messages);
        // A finished counter ends at -1, the same idle value cooldown has after wear.
        assertEquals(-1, tag.func_74762_e("defaultTick"));
    }

    @Test
    void keyJDefaultsRecipesForFiveMinutesThenCoolsDown() {
        // After a death the keys act for the player as it respawned.
        player.func_70097_a(DamageSource.field_76372_a, 100);
        Main.server.func_71217_p();
        player = Main.server.func_184103_al().func_177451_a(player.func_110124_au());
        // A second player shows the announcement reaches everyone, while only the presser gets the
        // five-minute message.
        EntityPlayerMP other = Main.server.func_184103_al().logIn("Other", 0);
        NBTTagCompound tag = wear();
        press(36);
        BossBarTimer timer = PacketAction.timers.get(player.func_110124_au());
        assertTrue(EventHandler.defaultrecipescrollTimes.contains(timer));
        // 5999 and the cooldown of 23999 are one below 6000 and 24000, which are 5 and 20 minutes
        // at 20 ticks a second.
        assertEquals(5999, timer.ticks);
        assertEquals(List.of("\u00a76Player\u00a7l HAS TRIGGERED DEFAULT RECIPES!!!!", "Recipes defaulted for 5 minutes."), player.messages);
        assertEquals(List.of("\u00a76Player\u00a7l HAS TRIGGERED DEFAULT RECIPES!!!!"), other.messages);
        assertEquals(23999, tag.func_74762_e("cooldown"));
        assertEquals(5999, tag.func_74762_e("defaultTick"));

        Main.server.func_71217_p();
        // The timer counts down by one per server tick.
        assertEquals(5998, timer.ticks);
        // 1250 ticks is 62.5 seconds, which the refusal shows as 1 minutes 3 seconds.
        tag.func_74768_a("cooldown", 1250);
        press(36);
        assertEquals("Belt is on cooldown for 1 minutes 3 seconds!", player.messages.get(2));
        // The refused press must not add the same timer to the list a second time.
        assertEquals(1, EventHandler.defaultrecipescrollTimes.stream().filter(t -> t == timer).count());
        // The second player is taken out again so later message checks only see the op player.
        Main.server.func_184103_al().func_72367_e(other);
    }

    @Test
    void keyKSpawnsAHostileMobAheadOrGivesAnItemThenCoolsDown() {
        NBTTagCompound tag = wear();
        Set<Class<?>> kinds = new HashSet<>();
        // Up to 40 presses, stopping once both outcomes, a dropped item and a hostile mob, have
        // been seen; cooldown2 is reset to 0 each time so every press acts.
        for (int i = 0; i < 40 && kinds.size() < 2; i++) {
            tag.func_74768_a("cooldown2", 0);
            int before = entities.size();
            press(37);
            // Each press adds exactly one entity, at the end of the list.
            assertEquals(before + 1, entities.size());
            Entity spawned = entities.get(before);
            if (spawned instanceof EntityItem item) {
                assertFalse(item.func_92059_d().func_190926_b());
                kinds.add(EntityItem.class);
            } else {
                assertInstanceOf(IMob.class, spawned);
                assertTrue(spawned.func_184222_aU());
                // A mob is placed one block ahead along z and 0.999 above the player.
                assertEquals(player.field_70161_v + 1, spawned.field_70161_v, 1.0E-6);
                assertEquals(player.field_70163_u + 0.999, spawned.field_70163_u, 1.0E-6);
                kinds.add(IMob.class);
            }
            assertEquals(5999, tag.func_74762_e("cooldown2"));
        }
        assertEquals(2, kinds.size());
        int before = entities.size();
        // cooldown2 is still 5999 from the last press, so this one spawns nothing; 5999 ticks is
        // 299.95 seconds, shown as 5 minutes 0 seconds.
        press(37);
        assertEquals(before, entities.size());
        assertEquals("Belt is on cooldown for 5 minutes 0 seconds!", player.messages.get(player.messages.size() - 1));
    }

    @Test
    void keyHEndsDefaultRecipesEarly() {
        wear();
        press(36);
        // The timer is looked up before the death; the respawned player, with a new belt, must
        // still reach it under the same id.
        BossBarTimer timer = PacketAction.timers.get(player.func_110124_au());
        assertTrue(EventHandler.defaultrecipescrollTimes.contains(timer));
        // The player who died and respawned, wearing a belt again, still ends them.
        player.func_70097_a(DamageSource.field_76372_a, 100);
        Main.server.func_71217_p();
        player = Main.server.func_184103_al().func_177451_a(player.func_110124_au());
        wear();
        press(35);
        assertFalse(EventHandler.defaultrecipescrollTimes.contains(timer));
    }

    @Test
    void aPacketFromTheNetworkThreadIsHandledOnTheServerTick() throws Exception {
        NBTTagCompound tag = wear();
        // Emptied first so that afterwards the list can be compared with exactly one timer.
        EventHandler.defaultrecipescrollTimes.clear();
        Thread network = new Thread(() -> BeltMod.NETWORK.sendToServer(new PacketAction("belt1")));
        network.start();
        network.join();
        // Right after the sending thread ends nothing has happened yet: no timer, message or
        // cooldown until the server ticks.
        assertEquals(List.of(), EventHandler.defaultrecipescrollTimes);
        assertEquals(List.of(), player.messages);
        assertEquals(-1, tag.func_74762_e("cooldown"));
        Main.server.func_71217_p();
        assertEquals(List.of(PacketAction.timers.get(player.func_110124_au())), EventHandler.defaultrecipescrollTimes);
        assertEquals(23999, tag.func_74762_e("cooldown"));
    }

    @Test
    void withoutTheBeltTheKeysDoNothing() {
        wear();
        // wear() ticks with the belt on, and emptying the slots afterwards leaves the player
        // without it for the presses.
        BaublesApi.getBaublesHandler(player).stacks.clear();
        EventHandler.defaultrecipescrollTimes.clear();
        int before = entities.size();
        for (int key : new int[] {36, 37, 35}) {
            press(key);
        }
        // A packet sent directly, not through a key, is also ignored without the belt.
        BeltMod.NETWORK.sendToServer(new PacketAction("belt1"));
        Main.server.func_71217_p();
        assertEquals(List.of(), player.messages);
        assertEquals(List.of(), EventHandler.defaultrecipescrollTimes);
        assertEquals(before, entities.size());
    }

    @Test
    void clientRegistersTheKeysAndFitsTheBeltModel() throws Exception {
        // All three bindings must be among the game settings' key list.
        assertTrue(Arrays.asList(Minecraft.func_71410_x().field_71474_y.field_74324_K).containsAll(List.of(ClientProxy.action1, ClientProxy.action2, ClientProxy.action3)));
        assertEquals("beltmod:belt#inventory", ModelLoader.customModels.get(CommonProxy.itemBelt).get(0).toString());
        // The placeholder band, 2 wide, 1 high and 2 deep, is centred, its top at 0 and scaled to 0.35 high.
        List<Vertex> vertices = ModelRegistry.belt.stream().flatMap(go -> go.faces.stream()).flatMap(face -> Arrays.stream(face.vertices)).toList();
        // 16 counts face corners across all groups; a corner named by several faces is counted
        // once per face.
        assertEquals(16, vertices.size());
        // The same band listed from its top corner down fits the same.
        GroupObject band = new GroupObject("belt");
        band.faces.add(new Face());
        // Two opposite corners of the same 2 by 1 by 2 box, listed top corner first, to show the
        // fit does not depend on order.
        band.faces.get(0).vertices = new Vertex[] {new Vertex(2, 1, 2), new Vertex(0, 0, 0)};
        // Fetched by reflection because correctModelOrigin is not visible here; invoke gets null
        // as receiver since the method is static.
        Method fit = ModelRegistry.class.getDeclaredMethod("correctModelOrigin", String.class, Collection.class, double.class);
        fit.setAccessible(true);
        fit.invoke(null, "belt", List.of(band), 0.35);
        for (Vertex v : Stream.concat(vertices.stream(), Arrays.stream(band.faces.get(0).vertices)).toList()) {
            // Fitted to 0.35 high, the box scales by 0.35: 2 wide gives 0.7, centred at ±0.35 in x
            // and z, and 1 high gives y at 0 or -0.35 with the top at 0.
            assertEquals(0.35F, Math.abs(v.x), 1.0E-6F);
            assertEquals(0.175F, Math.abs(v.y + 0.175F), 1.0E-6F);
            assertEquals(0.35F, Math.abs(v.z), 1.0E-6F);
        }
    }
}
